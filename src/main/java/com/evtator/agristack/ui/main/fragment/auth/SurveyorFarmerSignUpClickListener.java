/*
 * Lets one listener type serve SurveyorFarmerSignUpFragment: index 0 picks the farmer sign-up
 * handler, 1 the surveyor sign-up handler, 2 submit and any other value cancel, each called
 * statically with the owning fragment and the clicked view.
 */
package com.evtator.agristack.ui.main.fragment.auth;

import android.view.View;

public final class SurveyorFarmerSignUpClickListener implements View.OnClickListener {
    public final SurveyorFarmerSignUpFragment owner;
    public final int index;

    public SurveyorFarmerSignUpClickListener(SurveyorFarmerSignUpFragment owner, int index) {
        this.index = index;
        this.owner = owner;

    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                SurveyorFarmerSignUpFragment.onFarmerSignUpClick(owner, v);
                break;
            case 1:
                SurveyorFarmerSignUpFragment.onSurveyorSignUpClick(owner, v);
                break;
            case 2:
                SurveyorFarmerSignUpFragment.onSubmitClick(owner, v);
                break;
            default:
                SurveyorFarmerSignUpFragment.onCancelClick(owner, v);
                break;
        }
    }
}
