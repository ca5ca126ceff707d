/*
 * Hands observed values to ManuallyAdharCardFragment, as a GetOTPResponse for index 0 and as an
 * AadhaarVerificationResponse for any other index.
 */
package com.evtator.agristack.ui.main.fragment.auth;

import androidx.lifecycle.Observer;

import com.evtator.agristack.data.apimodel.AadhaarVerificationResponse;
import com.evtator.agristack.data.apimodel.GetOTPResponse;

public final class ManuallyAdharCardResponseObserver implements Observer {
    public final ManuallyAdharCardFragment owner;
    public final int index;

    public ManuallyAdharCardResponseObserver(ManuallyAdharCardFragment owner, int index) {
        this.index = index;this.owner = owner;
    }

    @Override
    public final void onChanged(final Object o) {
        switch (index) {
            case 0:
                ManuallyAdharCardFragment.onGetOtpResponse(owner, (GetOTPResponse) o);
                break;
            case 1:
                ManuallyAdharCardFragment.onAadhaarVerificationResponse(owner, (AadhaarVerificationResponse) o);
                break;
            // Index 1 and the fallback cast to the same response type but call different handlers,
            // so two separate sources of that type must be registered with distinct indices, one
            // of them 1.
            default:
                ManuallyAdharCardFragment.onAadhaarVerificationResult(owner, (AadhaarVerificationResponse) o);
                break;
        }
    }
}
