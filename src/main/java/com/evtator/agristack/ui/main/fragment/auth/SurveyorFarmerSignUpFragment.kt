package com.evtator.agristack.ui.main.fragment.auth

import android.view.View
import com.evtator.agristack.ui.base.BaseFragment

class SurveyorFarmerSignUpFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun onFarmerSignUpClick(fragment: SurveyorFarmerSignUpFragment, v: View) {
        }

        @JvmStatic
        fun onSurveyorSignUpClick(fragment: SurveyorFarmerSignUpFragment, v: View) {
        }

        @JvmStatic
        fun onSubmitClick(fragment: SurveyorFarmerSignUpFragment, v: View) {
        }

        @JvmStatic
        fun onCancelClick(fragment: SurveyorFarmerSignUpFragment, v: View) {
        }
    }
}
