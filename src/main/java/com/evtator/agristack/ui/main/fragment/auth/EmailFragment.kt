package com.evtator.agristack.ui.main.fragment.auth

import android.view.View
import com.evtator.agristack.data.apimodel.GetOTPResponse
import com.evtator.agristack.data.apimodel.MobileVerificationResponse
import com.evtator.agristack.ui.base.BaseFragment

class EmailFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun onEmailSubmitClick(fragment: EmailFragment, v: View) {
        }

        @JvmStatic
        fun onEmailBackClick(fragment: EmailFragment, v: View) {
        }

        @JvmStatic
        fun onEmailNextClick(fragment: EmailFragment, v: View) {
        }

        @JvmStatic
        fun onMobileVerificationResponse(fragment: EmailFragment, response: MobileVerificationResponse?) {
        }

        @JvmStatic
        fun onOtpResponse(fragment: EmailFragment, response: GetOTPResponse?) {
        }
    }
}
