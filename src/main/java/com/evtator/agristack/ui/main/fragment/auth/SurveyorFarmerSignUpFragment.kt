/*
 * First sign-up step, where the user picks a role. Tapping a card records Farmer or Surveyor in
 * role and highlights that card. Submit saves the choice as mPrefs.role and moves to
 * SignUpFragment. All four controls share SurveyorFarmerSignUpClickListener, each built with its
 * position in the list.
 */
package com.evtator.agristack.ui.main.fragment.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evtator.agristack.R
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.databinding.FragmentSurveyorFarmerSignUpBinding
import com.evtator.agristack.ui.base.BaseFragment

/** First sign-up step: the new user chooses to sign up as a farmer or a surveyor. */
class SurveyorFarmerSignUpFragment : BaseFragment() {
    lateinit var binding: FragmentSurveyorFarmerSignUpBinding
    /**
     * Null until a card is tapped. Submit refuses to continue while it is null.
     */
    var role: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSurveyorFarmerSignUpBinding.inflate(inflater, container, false)
        listOf(binding.cardFarmer, binding.cardSurveyor, binding.btnSubmit, binding.btnCancel)
            .forEachIndexed { i, b -> b.setOnClickListener(SurveyorFarmerSignUpClickListener(this, i)) }
        return binding.root
    }

    private fun choose(chosen: String) {
        role = chosen
        // Both cards are restyled on every pick. Choosing Surveyor after Farmer leaves Farmer gray
        // and unselected and Surveyor green and selected.
        for ((card, r) in listOf(binding.cardFarmer to FARMER, binding.cardSurveyor to SURVEYOR)) {
            card.isSelected = r == chosen
            card.setBackgroundResource(if (r == chosen) R.color.green else R.color.gray)
        }
    }

    companion object {
        const val FARMER = "Farmer"
        const val SURVEYOR = "Surveyor"

        @JvmStatic
        fun onFarmerSignUpClick(fragment: SurveyorFarmerSignUpFragment, v: View) = fragment.choose(FARMER)

        @JvmStatic
        fun onSurveyorSignUpClick(fragment: SurveyorFarmerSignUpFragment, v: View) = fragment.choose(SURVEYOR)

        @JvmStatic
        fun onSubmitClick(fragment: SurveyorFarmerSignUpFragment, v: View) = with(fragment) {
            // Copied to a local because a var property cannot be smart-cast to non-null.
            val chosen = role
            if (chosen == null) showToast(getString(R.string.su_select_role))
            else {
                // Stores the constant text Farmer or Surveyor.
                mPrefs.role = chosen
                navigateTo(R.id.action_surveyorFarmerSignUpFragment_to_signUpFragment)
            }
        }

        @JvmStatic
        fun onCancelClick(fragment: SurveyorFarmerSignUpFragment, v: View) {
            fragment.navigateUp()
        }
    }
}
