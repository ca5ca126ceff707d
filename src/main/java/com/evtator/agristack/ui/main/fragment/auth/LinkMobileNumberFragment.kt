/*
 * Verifies a mobile number by OTP during sign-up and saves it to mPrefs before moving to the
 * e-mail step; a skip saves an empty number instead. Submit and Resend share requestOtp, whose
 * reply shows the OTP section and locks the number field. Change number unlocks the field and
 * clears the code. Seven click targets map by index to LinkMobileNumberClickListener, and losing
 * focus on the number field triggers validation through FocusChangeDispatcher index 1.
 */
package com.evtator.agristack.ui.main.fragment.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evtator.agristack.R
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.data.apimodel.GetOTPModel
import com.evtator.agristack.data.apimodel.RequestOTPModel
import com.evtator.agristack.data.apimodel.RequestOTPResponse
import com.evtator.agristack.data.repository.ContactDetailsFragmentRepository
import com.evtator.agristack.data.repository.OTPRepository
import com.evtator.agristack.databinding.FragmentLinkMobileNumberBinding
import com.evtator.agristack.ui.base.BaseFragment

/** Third sign-up step: links a mobile number once the OTP sent to it is verified, or skips it. */
class LinkMobileNumberFragment : BaseFragment() {
    lateinit var binding: FragmentLinkMobileNumberBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLinkMobileNumberBinding.inflate(inflater, container, false)
        with(binding) {
            listOf(btnSubmit, btnVerify, btnBack, btnResend, btnSkip, btnChangeNumber, toolbarLayout.imgCancel)
                .forEachIndexed { i, b -> b.setOnClickListener(LinkMobileNumberClickListener(this@LinkMobileNumberFragment, i)) }
            edtMobile.onFocusChangeListener = FocusChangeDispatcher(this@LinkMobileNumberFragment, 1)
        }
        return binding.root
    }

    /**
     * Returns the result of the check and, as a side effect, marks the field with an error when it
     * fails; the whole text must be ten digits.
     */
    private fun mobileValid(): Boolean = binding.edtMobile.text.matches(MOBILE).also {
        if (!it) binding.edtMobile.error = getString(R.string.su_mobile_error)
    }

    private fun requestOtp(resend: Boolean) {
        // resend is passed through OtpResponseObserver to onRequestOtpResponse as flag, which uses
        // it to choose the toast text.
        val mobile = binding.edtMobile.text.toString()
        if (!mobileValid() || !startSignUpCall()) return
        ContactDetailsFragmentRepository(requireActivity()).getOTP(RequestOTPModel(mobileNumber = mobile))
            .observe(viewLifecycleOwner, OtpResponseObserver(this, mobile, resend))
    }

    private fun showOtpEntry(shown: Boolean) {
        binding.layoutOtp.visibility = if (shown) View.VISIBLE else View.GONE
        binding.btnSubmit.visibility = if (shown) View.GONE else View.VISIBLE
        // Locking the number while the code is shown keeps the verified number equal to the one
        // the OTP went to.
        binding.edtMobile.isEnabled = !shown
    }

    companion object {
        private val MOBILE = Regex("\\d{10}")

        @JvmStatic
        fun onMobileFocusChange(fragment: LinkMobileNumberFragment, v: View, hasFocus: Boolean) {
            // Only losing focus validates, so typing does not raise errors mid-entry.
            if (!hasFocus) fragment.mobileValid()
        }

        @JvmStatic
        fun onSubmitClick(fragment: LinkMobileNumberFragment, v: View) = fragment.requestOtp(false)

        @JvmStatic
        fun onVerifyClick(fragment: LinkMobileNumberFragment, v: View) = with(fragment) {
            val mobile = binding.edtMobile.text.toString()
            val otp = binding.edtOtp.text.toString().trim()
            if (otp.isEmpty()) binding.edtOtp.error = getString(R.string.su_otp_required)
            else if (startSignUpCall()) OTPRepository(requireActivity()).verifyOTP(GetOTPModel(mobileNumber = mobile, otp = otp))
                .observe(viewLifecycleOwner) {
                    // A 200 reply counts as verified unless data.isValid is explicitly false; any
                    // other non-null reply shows its message.
                    if (it?.code == 200 && it.data?.isValid != false) {
                        mPrefs.mobileNumber = mobile
                        navigateTo(R.id.action_linkMobileNumberFragment_to_emailFragment)
                    } else if (it != null) showToast(it.message.orEmpty())
                }
        }

        @JvmStatic
        fun onBackClick(fragment: LinkMobileNumberFragment, v: View) {
            fragment.navigateUp()
        }

        @JvmStatic
        fun onResendClick(fragment: LinkMobileNumberFragment, v: View) = fragment.requestOtp(true)

        @JvmStatic
        fun onSkipClick(fragment: LinkMobileNumberFragment, v: View) = with(fragment) {
            // An empty string, not null, marks a skipped number; later steps read
            // mPrefs.mobileNumber, for instance the sign-up request.
            mPrefs.mobileNumber = ""
            navigateTo(R.id.action_linkMobileNumberFragment_to_emailFragment)
        }

        @JvmStatic
        fun onChangeNumberClick(fragment: LinkMobileNumberFragment, v: View) = with(fragment) {
            binding.edtOtp.setText("")
            // Clearing the code means a new OTP must be entered after the number changes.
            showOtpEntry(false)
        }

        @JvmStatic
        fun onCloseClick(fragment: LinkMobileNumberFragment, v: View) {
            fragment.navigateUp()
        }

        @JvmStatic
        fun onRequestOtpResponse(fragment: LinkMobileNumberFragment, mobile: String, flag: Boolean, response: RequestOTPResponse?) = with(fragment) {
            if (response == null) return@with
            if (response.code != 200) return@with showToast(response.message.orEmpty())
            showOtpEntry(true)
            // Resend replaces the server message with the local resent text.
            showToast(if (flag) getString(R.string.su_otp_resent) else response.message.orEmpty())
        }
    }
}
