/*
 * Carries the mobile number and a flag captured at registration into the handler that runs when an
 * OTP or mobile-login response arrives, so that handler gets them together with the response.
 */
package com.evtator.agristack.ui.main.fragment.auth;

import androidx.lifecycle.Observer;

import com.evtator.agristack.data.apimodel.LoginResponse;
import com.evtator.agristack.data.apimodel.RequestOTPResponse;
import com.evtator.agristack.ui.base.BaseFragment;

public final class OtpResponseObserver implements Observer {
    public final BaseFragment owner;
    public final String mobile;
    public final boolean flag;
    // Set by the constructor used: 0 for LinkMobileNumberFragment, 1 for LogInFragment.
    public final int index;

    /**
     * Link-mobile variant; its responses are later cast to RequestOTPResponse.
     */
    public OtpResponseObserver(LinkMobileNumberFragment owner, String mobile, boolean flag) {
        index = 0;
        this.owner = owner;
        this.mobile = mobile;
        this.flag = flag;
    }

    /**
     * Login variant, which takes the flag before the mobile number, the reverse of the other
     * constructor; its responses are cast to LoginResponse.
     */
    public OtpResponseObserver(LogInFragment owner, boolean flag, String mobile) {
        index = 1;
        this.mobile = mobile;
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final void onChanged(final Object o) {

        switch (index) {
            case 0:
                LinkMobileNumberFragment.onRequestOtpResponse((LinkMobileNumberFragment) owner, mobile, flag, (RequestOTPResponse) o);

                break;
            default:
                // Here the mobile number comes first, ahead of the owner, unlike the argument
                // order of the link-mobile handler.
                LogInFragment.onMobileLoginResponse(mobile, (LogInFragment) owner, flag, (LoginResponse) o);
                break;
        }
    }
}
