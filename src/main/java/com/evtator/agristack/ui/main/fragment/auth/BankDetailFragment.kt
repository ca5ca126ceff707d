/*
 * Collects the bank, account number and IFSC code on the last sign-up screen and sends one sign-up
 * request. That request is built from these three fields plus every earlier step's values held in
 * mPrefs. Buttons and the bank field route by index through BankDetailClickListener and
 * FocusChangeDispatcher to the static handlers in the companion (0 submit, 1 next, 2 back). The
 * bank list loads when the view is created and fills banks, which submit matches against. The
 * sign-up reply then stores the server's user name and id and enables Next toward create-password.
 */
package com.evtator.agristack.ui.main.fragment.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.evtator.agristack.R
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.data.apimodel.BankModel
import com.evtator.agristack.data.apimodel.BankResponse
import com.evtator.agristack.data.apimodel.SignUpRequestModel
import com.evtator.agristack.data.apimodel.SurveyDetailResponse
import com.evtator.agristack.data.repository.LoginFragmentRepository
import com.evtator.agristack.databinding.FragmentBankDetailBinding
import com.evtator.agristack.ui.base.BaseFragment

/** Last sign-up step: bank details, then the whole sign-up is sent; once it is accepted Next leads to create-password. */
class BankDetailFragment : BaseFragment() {
    lateinit var binding: FragmentBankDetailBinding
    /**
     * Filled by onBankResponse and empty until the list arrives; while it is empty, no bank name
     * can match in onSubmitClick.
     */
    var banks: List<BankModel> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBankDetailBinding.inflate(inflater, container, false)
        listOf(binding.btnSubmit, binding.btnNext, binding.btnBack)
            .forEachIndexed { i, b -> b.setOnClickListener(BankDetailClickListener(this, i)) }
        binding.edtBank.onFocusChangeListener = FocusChangeDispatcher(this, 0)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Index 2 of BankDetailObserver carries the bank list; the request is made only when
        // startSignUpCall() returns true.
        if (startSignUpCall()) LoginFragmentRepository(requireActivity()).getBankList().observe(viewLifecycleOwner, BankDetailObserver(this, 2))
    }

    companion object {
        @JvmStatic
        fun onSubmitClick(fragment: BankDetailFragment, v: View) = with(fragment) {
            // The typed text must equal a loaded name exactly, so a partial or differently cased
            // name yields null and shows the bank error.
            val bank = banks.firstOrNull { it.name == binding.edtBank.text.toString().trim() }
            val account = binding.edtAccount.text.toString().trim()
            val ifsc = binding.edtIfsc.text.toString().trim().uppercase()
            // Checks run in order and stop at the first failure, so only one field shows an error
            // at a time. The request goes out only when all three pass and startSignUpCall()
            // returns true, and by then bank is non-null.
            when {
                bank == null -> binding.edtBank.error = getString(R.string.su_bank_error)
                account.isEmpty() -> binding.edtAccount.error = getString(R.string.su_account_error)
                ifsc.isEmpty() -> binding.edtIfsc.error = getString(R.string.su_ifsc_error)
                startSignUpCall() -> LoginFragmentRepository(requireActivity()).getSignUp(SignUpRequestModel(
                    role = mPrefs.role, fullName = mPrefs.fullName, mobileNumber = mPrefs.mobileNumber, email = mPrefs.email,
                    aadhaarNumber = mPrefs.aadhaarNumber, stateCode = mPrefs.stateCode, districtCode = mPrefs.districtCode,
                    talukaCode = mPrefs.talukaCode, villageCode = mPrefs.villageCode,
                    bankId = bank.id, accountNumber = account, ifscCode = ifsc
                )).observe(viewLifecycleOwner, BankDetailObserver(this, 0))
            }
        }

        @JvmStatic
        fun onNextClick(fragment: BankDetailFragment, v: View) = fragment.navigateTo(R.id.action_bankDetailFragment_to_createPasswordFragment)

        @JvmStatic
        fun onBackClick(fragment: BankDetailFragment, v: View) {
            fragment.navigateUp()
        }

        @JvmStatic
        fun onSurveyDetailResponse(fragment: BankDetailFragment, response: SurveyDetailResponse?) = with(fragment) {
            if (response == null) return@with
            showToast(response.message.orEmpty())
            // The message is shown for every reply, but the user data is saved and Next enabled
            // only on code 200.
            if (response.code != 200) return@with
            // The user name the server gave (the mobile number by default) is what create-password sends.
            response.data?.userName?.let { mPrefs.userName = it }
            response.data?.userId?.let { mPrefs.userId = it }
            binding.btnNext.isEnabled = true
        }

        @JvmStatic
        fun onBankResponse(fragment: BankDetailFragment, response: BankResponse?) = with(fragment) {
            if (response == null) return@with
            if (response.code != 200) return@with showToast(response.message.orEmpty())
            // A missing list becomes empty rather than keeping the previous one.
            banks = response.data.orEmpty()
            binding.edtBank.setAdapter(ArrayAdapter(requireContext(), R.layout.custom_autocomplete_view, banks))
        }

        @JvmStatic
        fun onBankFocusChange(fragment: BankDetailFragment, v: View, hasFocus: Boolean) {
            if (hasFocus) fragment.binding.edtBank.showDropDown()
        }
    }
}
