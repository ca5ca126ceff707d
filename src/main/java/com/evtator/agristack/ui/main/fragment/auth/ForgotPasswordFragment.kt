package com.evtator.agristack.ui.main.fragment.auth

import android.view.View
import com.evtator.agristack.data.apimodel.CheckMobileExistResponse
import com.evtator.agristack.data.apimodel.ForgotPasswordApiResponse
import com.evtator.agristack.ui.base.BaseFragment

class ForgotPasswordFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun onSendOtpClick(fragment: ForgotPasswordFragment, v: View) {
        }

        @JvmStatic
        fun onResetClick(fragment: ForgotPasswordFragment, v: View) {
        }

        @JvmStatic
        fun onCheckMobileExistResponse(fragment: ForgotPasswordFragment, response: CheckMobileExistResponse?) {
        }

        @JvmStatic
        fun onForgotPasswordResponse(fragment: ForgotPasswordFragment, response: ForgotPasswordApiResponse?) {
        }
    }
}
