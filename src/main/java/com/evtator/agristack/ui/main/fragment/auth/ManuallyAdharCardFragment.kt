package com.evtator.agristack.ui.main.fragment.auth

import android.view.View
import com.evtator.agristack.data.apimodel.AadhaarVerificationResponse
import com.evtator.agristack.data.apimodel.GetOTPResponse
import com.evtator.agristack.ui.base.BaseFragment

class ManuallyAdharCardFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun onSubmitClick(fragment: ManuallyAdharCardFragment, v: View) {
        }

        @JvmStatic
        fun onBackClick(fragment: ManuallyAdharCardFragment, v: View) {
        }

        @JvmStatic
        fun onVerifyClick(fragment: ManuallyAdharCardFragment, v: View) {
        }

        @JvmStatic
        fun onGetOtpResponse(fragment: ManuallyAdharCardFragment, response: GetOTPResponse?) {
        }

        @JvmStatic
        fun onAadhaarVerificationResponse(fragment: ManuallyAdharCardFragment, response: AadhaarVerificationResponse?) {
        }

        @JvmStatic
        fun onAadhaarVerificationResult(fragment: ManuallyAdharCardFragment, response: AadhaarVerificationResponse?) {
        }
    }
}
