/*
 * Delivers observed values to ForgotPasswordFragment, as a CheckMobileExistResponse for index 0
 * and as a ForgotPasswordApiResponse for any other index. The value is cast on arrival, so a
 * mismatched pairing fails with ClassCastException inside onChanged.
 */
package com.evtator.agristack.ui.main.fragment.auth;

import androidx.lifecycle.Observer;

import com.evtator.agristack.data.apimodel.CheckMobileExistResponse;
import com.evtator.agristack.data.apimodel.ForgotPasswordApiResponse;

public final class ForgotPasswordResponseObserver implements Observer {
    public final ForgotPasswordFragment owner;
    public final int index;

    public ForgotPasswordResponseObserver(ForgotPasswordFragment owner, int index) {
        this.index = index;this.owner = owner;
    }

    @Override
    public final void onChanged(final Object o) {
        switch (index) {
            case 0:
                ForgotPasswordFragment.onCheckMobileExistResponse(owner, (CheckMobileExistResponse) o);
                break;
            default:
                ForgotPasswordFragment.onForgotPasswordResponse(owner, (ForgotPasswordApiResponse) o);
                break;
        }
    }
}
