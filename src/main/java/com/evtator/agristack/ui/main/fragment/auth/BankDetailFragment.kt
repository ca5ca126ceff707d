package com.evtator.agristack.ui.main.fragment.auth

import android.view.View
import com.evtator.agristack.data.apimodel.BankResponse
import com.evtator.agristack.data.apimodel.SurveyDetailResponse
import com.evtator.agristack.ui.base.BaseFragment

class BankDetailFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun onSubmitClick(fragment: BankDetailFragment, v: View) {
        }

        @JvmStatic
        fun onNextClick(fragment: BankDetailFragment, v: View) {
        }

        @JvmStatic
        fun onBackClick(fragment: BankDetailFragment, v: View) {
        }

        @JvmStatic
        fun onSurveyDetailResponse(fragment: BankDetailFragment, response: SurveyDetailResponse?) {
        }

        @JvmStatic
        fun onBankResponse(fragment: BankDetailFragment, response: BankResponse?) {
        }

        @JvmStatic
        fun onBankFocusChange(fragment: BankDetailFragment, v: View, hasFocus: Boolean) {
        }
    }
}
