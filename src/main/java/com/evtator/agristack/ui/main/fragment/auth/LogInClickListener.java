/*
 * Turns a click into a call to one of six static handlers of the owning LogInFragment, chosen by
 * index: login, forgot password, register, OTP login, help or language.
 */
package com.evtator.agristack.ui.main.fragment.auth;

import android.view.View;

public final class LogInClickListener implements View.OnClickListener {
    public final LogInFragment owner;
    public final int index;

    public LogInClickListener(LogInFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                LogInFragment.onLoginClick(owner, v);
                break;
            case 1:
                LogInFragment.onForgotPasswordClick(owner, v);
                break;
            case 2:
                LogInFragment.onRegisterClick(owner, v);
                break;
            case 3:
                LogInFragment.onOtpLoginClick(owner, v);
                break;
            case 4:
                LogInFragment.onHelpClick(owner, v);
                break;
            // The language handler also catches any index outside 0 to 4.
            default:
                LogInFragment.onLanguageClick(owner, v);
                break;
        }
    }
}
