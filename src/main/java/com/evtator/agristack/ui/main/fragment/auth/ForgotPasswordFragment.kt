/*
 * Drives a two-step password reset. Send OTP checks that the number is registered and, on success,
 * reveals the reset section. Reset sends the number, OTP and new password together and returns to
 * the previous screen on success. ForgotPasswordClickListener and ForgotPasswordResponseObserver
 * route index 0 to the send step and index 1 to the reset step.
 */
package com.evtator.agristack.ui.main.fragment.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evtator.agristack.R
import com.evtator.agristack.data.apimodel.CheckMobileExistResponse
import com.evtator.agristack.data.apimodel.ForgotPasswordApiResponse
import com.evtator.agristack.data.repository.ForgotPasswordRepository
import com.evtator.agristack.databinding.FragmentForgotPasswordBinding
import com.evtator.agristack.ui.base.BaseFragment
import com.evtator.agristack.ui.custom_model.ForgotPaaswordModel

/** Resets a forgotten password: an OTP sent to the registered mobile number, then the OTP and the new password. */
class ForgotPasswordFragment : BaseFragment() {
    lateinit var binding: FragmentForgotPasswordBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        binding.btnSendOtp.setOnClickListener(ForgotPasswordClickListener(this, 0))
        binding.btnReset.setOnClickListener(ForgotPasswordClickListener(this, 1))
        return binding.root
    }

    /**
     * Read fresh on every call, so the reset request uses the number in the field at that moment.
     */
    private fun mobile() = binding.edtMobile.text.toString().trim()

    companion object {
        @JvmStatic
        fun onSendOtpClick(fragment: ForgotPasswordFragment, v: View) = with(fragment) {
            // The trimmed text must be exactly ten digits; 98765 43210 fails because of the space.
            if (!mobile().matches(Regex("\\d{10}"))) binding.edtMobile.error = getString(R.string.login_enter_mobile)
            // The dialog and the request start only when the number is valid and online() returns
            // true.
            if (!mobile().matches(Regex("\\d{10}")) || !online()) return@with
            hideKeyboard(requireActivity())
            showDialog()
            ForgotPasswordRepository(requireActivity()).getCheckMobilleexistRepository(ForgotPaaswordModel(mobileNumber = mobile()))
                .observe(viewLifecycleOwner, ForgotPasswordResponseObserver(this, 0))
        }

        @JvmStatic
        fun onResetClick(fragment: ForgotPasswordFragment, v: View) = with(fragment) {
            val otp = binding.edtOtp.text.toString().trim()
            val password = binding.edtNewPassword.text.toString()
            // Both checks run before the return, so two empty fields show their errors at once.
            if (otp.isEmpty()) binding.edtOtp.error = getString(R.string.login_enter_otp)
            if (password.isEmpty()) binding.edtNewPassword.error = getString(R.string.login_enter_password)
            if (otp.isEmpty() || password.isEmpty() || !online()) return@with
            hideKeyboard(requireActivity())
            showDialog()
            // The single password field fills both newPassword and confirmPassword.
            ForgotPasswordRepository(requireActivity()).getForgotPassword(ForgotPaaswordModel(mobile(), otp, password, password))
                .observe(viewLifecycleOwner, ForgotPasswordResponseObserver(this, 1))
        }

        @JvmStatic
        fun onCheckMobileExistResponse(fragment: ForgotPasswordFragment, response: CheckMobileExistResponse?) = with(fragment) {
            // The reset section appears only on code 200, while the message is toasted for any
            // reply.
            if (response?.code == 200) binding.layoutReset.visibility = View.VISIBLE
            response?.message?.let(::showToast)
        }

        @JvmStatic
        fun onForgotPasswordResponse(fragment: ForgotPasswordFragment, response: ForgotPasswordApiResponse?) = with(fragment) {
            response?.message?.let(::showToast)
            // A null reply neither toasts nor navigates.
            if (response?.code == 200) navigateUp()
        }
    }
}
