/*
 * Routes clicks for ForgotPasswordFragment: index 0 runs the send-OTP handler and every other
 * index runs the reset handler, both on the owning fragment given at construction.
 */
package com.evtator.agristack.ui.main.fragment.auth;

import android.view.View;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final ForgotPasswordFragment owner;
    public final int index;

    public ForgotPasswordClickListener(ForgotPasswordFragment owner, int index) {
        this.index = index; this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                ForgotPasswordFragment.onSendOtpClick(owner, v);
                break;
            default:
                ForgotPasswordFragment.onResetClick(owner, v);
                break;
        }
    }
}
