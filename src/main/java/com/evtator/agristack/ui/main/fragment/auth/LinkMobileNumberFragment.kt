package com.evtator.agristack.ui.main.fragment.auth

import android.view.View
import com.evtator.agristack.data.apimodel.RequestOTPResponse
import com.evtator.agristack.ui.base.BaseFragment

class LinkMobileNumberFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun onMobileFocusChange(fragment: LinkMobileNumberFragment, v: View, hasFocus: Boolean) {
        }

        @JvmStatic
        fun onSubmitClick(fragment: LinkMobileNumberFragment, v: View) {
        }

        @JvmStatic
        fun onVerifyClick(fragment: LinkMobileNumberFragment, v: View) {
        }

        @JvmStatic
        fun onBackClick(fragment: LinkMobileNumberFragment, v: View) {
        }

        @JvmStatic
        fun onResendClick(fragment: LinkMobileNumberFragment, v: View) {
        }

        @JvmStatic
        fun onSkipClick(fragment: LinkMobileNumberFragment, v: View) {
        }

        @JvmStatic
        fun onChangeNumberClick(fragment: LinkMobileNumberFragment, v: View) {
        }

        @JvmStatic
        fun onCloseClick(fragment: LinkMobileNumberFragment, v: View) {
        }

        @JvmStatic
        fun onRequestOtpResponse(fragment: LinkMobileNumberFragment, mobile: String, flag: Boolean, response: RequestOTPResponse?) {
        }
    }
}
