/*
 * Checks a typed 12-digit Aadhaar number through OTPRepository and carries the user on to the
 * permanent address step. Submit first asks whether the number is already registered. A 200 reply
 * for a new number saves it to mPrefs and requests an OTP for the saved mobile number or e-mail,
 * and a 200 OTP reply navigates on. Each reply is observed through
 * ManuallyAdharCardResponseObserver, built with the fragment and an index. Submit and verify both
 * pass the field through enteredAadhaar, which also calls startSignUpCall from SignUpFragment.kt.
 */
package com.evtator.agristack.ui.main.fragment.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evtator.agristack.R
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.data.apimodel.AadhaarVerificationResponse
import com.evtator.agristack.data.apimodel.GetOTPModel
import com.evtator.agristack.data.apimodel.GetOTPResponse
import com.evtator.agristack.data.repository.OTPRepository
import com.evtator.agristack.databinding.FragmentManuallyAdharCardBinding
import com.evtator.agristack.ui.base.BaseFragment
import com.evtator.agristack.ui.custom_model.AdharCardInputModel

/** Fifth sign-up step: the Aadhaar number typed in (or the card scanned), if no user has it yet. */
class ManuallyAdharCardFragment : BaseFragment() {
    lateinit var binding: FragmentManuallyAdharCardBinding
    /**
     * Holds the number from the last valid submit. onAadhaarVerificationResponse saves this value,
     * not the field's current text.
     */
    var aadhaar = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentManuallyAdharCardBinding.inflate(inflater, container, false)
        // Each button's listener gets the fragment and the button's position in this list: submit
        // 0, back 1, verify 2.
        listOf(binding.btnSubmit, binding.btnBack, binding.btnVerify)
            .forEachIndexed { i, b -> b.setOnClickListener(ManuallyAdharCardClickListener(this, i)) }
        // The scan path skips the typed-number checks entirely.
        binding.btnScan.setOnClickListener { navigateTo(R.id.action_manuallyAdharCardFragment_to_scanAdharCardFragment) }
        return binding.root
    }

    /** The entered number when it has 12 digits and a request may go; else the field's error (or the network notice). */
    private fun enteredAadhaar(): String? {
        val entered = binding.edtAadhaar.text.toString().trim()
        // trim removes only outer spaces, so a number typed with inner spaces fails, and so do 11
        // digits. The field then shows the error and no request is sent.
        if (!entered.matches(Regex("\\d{12}"))) binding.edtAadhaar.error = getString(R.string.su_aadhaar_error)
        else if (startSignUpCall()) return entered
        return null
    }

    companion object {
        @JvmStatic
        fun onSubmitClick(fragment: ManuallyAdharCardFragment, v: View) = with(fragment) {
            // An invalid entry or an offline device ends the click here and leaves aadhaar
            // unchanged.
            aadhaar = enteredAadhaar() ?: return@with
            OTPRepository(requireActivity()).checkAadhaarExist(AdharCardInputModel(aadhaar))
                .observe(viewLifecycleOwner, ManuallyAdharCardResponseObserver(this, 1))
        }

        @JvmStatic
        fun onBackClick(fragment: ManuallyAdharCardFragment, v: View) {
            fragment.navigateUp()
        }

        @JvmStatic
        fun onVerifyClick(fragment: ManuallyAdharCardFragment, v: View) = with(fragment) {
            val entered = enteredAadhaar() ?: return@with
            // The checked text goes straight to the repository and is not stored in aadhaar.
            OTPRepository(requireActivity()).verificationAadhaar(entered)
                .observe(viewLifecycleOwner, ManuallyAdharCardResponseObserver(this, 2))
        }

        @JvmStatic
        fun onGetOtpResponse(fragment: ManuallyAdharCardFragment, response: GetOTPResponse?) = with(fragment) {
            if (response == null) return@with
            // The server text is shown whatever the code, and it is empty when the message is
            // null.
            showToast(response.message.orEmpty())
            if (response.code == 200) navigateTo(R.id.action_manuallyAdharCardFragment_to_permanentAddressFragment)
        }

        @JvmStatic
        fun onAadhaarVerificationResponse(fragment: ManuallyAdharCardFragment, response: AadhaarVerificationResponse?) = with(fragment) {
            if (response == null) return@with
            // Any code other than 200, or a number already registered, stops here with the server
            // message. A null data or isExist counts as not registered.
            if (response.code != 200 || response.data?.isExist == true) return@with showToast(response.message.orEmpty())
            // The number is saved before the OTP request. The request below maps an empty stored
            // mobile or e-mail to null, so an empty mobile with a saved e-mail sends only the
            // e-mail.
            mPrefs.aadhaarNumber = aadhaar
            // The OTP goes to the linked mobile number, or to the e-mail when the number was skipped.
            val request = GetOTPModel(mobileNumber = mPrefs.mobileNumber?.ifEmpty { null }, email = mPrefs.email?.ifEmpty { null })
            // The network check runs again because this reply comes later. When the device is
            // offline, the number stays saved but no OTP is requested.
            if (startSignUpCall()) OTPRepository(requireActivity()).getOTP(request)
                .observe(viewLifecycleOwner, ManuallyAdharCardResponseObserver(this, 0))
        }

        @JvmStatic
        fun onAadhaarVerificationResult(fragment: ManuallyAdharCardFragment, response: AadhaarVerificationResponse?) {
            // Only shows the server message. Nothing is saved and no step follows.
            if (response != null) fragment.binding.txtResult.text = response.message
        }
    }
}
