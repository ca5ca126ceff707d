/*
 * Passes each observed value to the owning EmailFragment, as a MobileVerificationResponse for
 * index 0 or a GetOTPResponse otherwise; the cast runs on delivery, so the caller must pair each
 * index with the matching observed data type.
 */
package com.evtator.agristack.ui.main.fragment.auth;

import androidx.lifecycle.Observer;

import com.evtator.agristack.data.apimodel.GetOTPResponse;
import com.evtator.agristack.data.apimodel.MobileVerificationResponse;

public final class EmailResponseObserver implements Observer {
    public final EmailFragment owner;
    public final int index;

    public EmailResponseObserver(EmailFragment owner, int index) {
        this.index = index;this.owner = owner;
    }

    @Override
    public final void onChanged(final Object o) {
        switch (index) {
            case 0:
                EmailFragment.onMobileVerificationResponse(owner, (MobileVerificationResponse) o);
                break;
            default:
                EmailFragment.onOtpResponse(owner, (GetOTPResponse) o);
                break;
        }
    }
}
