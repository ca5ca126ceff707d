/*
 * Runs a three-call e-mail check during sign-up. Submit validates the format and asks whether the
 * address is already registered; a free address then triggers an OTP request, and the OTP reply
 * reveals the code entry. EmailResponseObserver index 0 delivers the registration check and index
 * 1 the OTP reply. Next compares the typed code with the stored reply locally, with no further
 * call, then saves the address to mPrefs and moves to the Aadhaar screen.
 */
package com.evtator.agristack.ui.main.fragment.auth

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evtator.agristack.R
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.data.apimodel.EmailVerificationReq
import com.evtator.agristack.data.apimodel.GetOTPModel
import com.evtator.agristack.data.apimodel.GetOTPResponse
import com.evtator.agristack.data.apimodel.MobileVerificationResponse
import com.evtator.agristack.data.apimodel.OtpData
import com.evtator.agristack.data.repository.OTPRepository
import com.evtator.agristack.databinding.FragmentEmailBinding
import com.evtator.agristack.ui.base.BaseFragment

/** Fourth sign-up step: an e-mail not yet registered, confirmed with the OTP sent to it. */
class EmailFragment : BaseFragment() {
    lateinit var binding: FragmentEmailBinding
    /**
     * The address as last submitted; the OTP request and mPrefs.email use it, not whatever the
     * field holds later.
     */
    var email = ""
    /** The OTP reply for [email]; Next compares the entered code with it. */
    var sentOtp: OtpData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEmailBinding.inflate(inflater, container, false)
        listOf(binding.btnSubmit, binding.btnBack, binding.btnNext)
            .forEachIndexed { i, b -> b.setOnClickListener(EmailClickListener(this, i)) }
        return binding.root
    }

    companion object {
        @JvmStatic
        fun onEmailSubmitClick(fragment: EmailFragment, v: View) = with(fragment) {
            val entered = binding.edtEmail.text.toString().trim()
            // Patterns.EMAIL_ADDRESS must match the whole trimmed text, and email is updated only
            // after that check and startSignUpCall() both pass.
            if (!Patterns.EMAIL_ADDRESS.matcher(entered).matches()) binding.edtEmail.error = getString(R.string.su_email_error)
            else if (startSignUpCall()) {
                email = entered
                OTPRepository(requireActivity()).verificationEmail(EmailVerificationReq(email))
                    .observe(viewLifecycleOwner, EmailResponseObserver(this, 0))
            }
        }

        @JvmStatic
        fun onEmailBackClick(fragment: EmailFragment, v: View) {
            fragment.navigateUp()
        }

        @JvmStatic
        fun onEmailNextClick(fragment: EmailFragment, v: View) = with(fragment) {
            val otp = sentOtp?.otp
            // Fails while no OTP reply has arrived, and otherwise compares the trimmed input
            // exactly with the stored code.
            if (otp == null || binding.edtOtp.text.toString().trim() != otp) binding.edtOtp.error = getString(R.string.su_otp_wrong)
            else {
                mPrefs.email = email
                navigateTo(R.id.action_emailFragment_to_manuallyAdharCardFragment)
            }
        }

        @JvmStatic
        fun onMobileVerificationResponse(fragment: EmailFragment, response: MobileVerificationResponse?) = with(fragment) {
            if (response == null) return@with
            // An error code or an existing registration only shows the message; an isExist of
            // false or null goes on to the OTP request.
            if (response.code != 200 || response.data?.isExist == true) showToast(response.message.orEmpty())
            else if (startSignUpCall()) OTPRepository(requireActivity()).getOTP(GetOTPModel(email = email))
                .observe(viewLifecycleOwner, EmailResponseObserver(this, 1))
        }

        @JvmStatic
        fun onOtpResponse(fragment: EmailFragment, response: GetOTPResponse?) = with(fragment) {
            if (response == null) return@with
            if (response.code != 200) return@with showToast(response.message.orEmpty())
            // Set only here and only on code 200, so Next stays blocked until an OTP has been
            // sent.
            sentOtp = response.data
            binding.layoutOtp.visibility = View.VISIBLE
            showToast(response.message.orEmpty())
        }
    }
}
