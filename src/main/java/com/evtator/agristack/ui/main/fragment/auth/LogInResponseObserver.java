/*
 * Forwards each observed value to the matching static handler on the owning LogInFragment. The
 * constructor index, fixed for the observer's life, selects one of 21 branches and with it the
 * response type the value is cast to, so each LiveData must be observed with the index whose case
 * casts to its own type. The branches cover lookup data such as units, seasons, crops, irrigation,
 * banks and survey reasons, plus the login, token and configuration results.
 */
package com.evtator.agristack.ui.main.fragment.auth;

import androidx.lifecycle.Observer;

import com.evtator.agristack.data.apimodel.AllPlotDataResponse;
import com.evtator.agristack.data.apimodel.BankResponse;
import com.evtator.agristack.data.apimodel.ConfigResponse;
import com.evtator.agristack.data.apimodel.CropCategoryResponse;
import com.evtator.agristack.data.apimodel.CropResponse;
import com.evtator.agristack.data.apimodel.CropStatusResponse;
import com.evtator.agristack.data.apimodel.CropTypeResponse;
import com.evtator.agristack.data.apimodel.CropVarietyResponse;
import com.evtator.agristack.data.apimodel.CurrentSeasonResponse;
import com.evtator.agristack.data.apimodel.FlexibleSurveyResponse;
import com.evtator.agristack.data.apimodel.IrrigationResponse;
import com.evtator.agristack.data.apimodel.IrrigationSourceResponse;
import com.evtator.agristack.data.apimodel.LoginResponse;
import com.evtator.agristack.data.apimodel.NATypeResponse;
import com.evtator.agristack.data.apimodel.SeasonResponse;
import com.evtator.agristack.data.apimodel.TokenResponse;
import com.evtator.agristack.data.apimodel.UnableToSurveyReasonResponse;
import com.evtator.agristack.data.apimodel.UnitNameByVillageResponse;
import com.evtator.agristack.data.apimodel.UnitTypeResponse;
import com.evtator.agristack.data.apimodel.YearResponse;

public final class LogInResponseObserver implements Observer {
    public final LogInFragment owner;
    /**
     * Values 0 to 19 select a named case; any other value, negative ones included, selects the
     * token handler.
     */
    public final int index;

    public LogInResponseObserver(LogInFragment owner, int index) {
        this.index = index; this.owner = owner;
    }

    @Override
    public final void onChanged(final Object o) {

        switch (index) {
            case 0:
                // A null value passes any of these casts, so when the observed data holds null the
                // handler receives null directly.
                LogInFragment.onUnitTypeResponse(owner, (UnitTypeResponse) o);
                break;
            case 1:
                LogInFragment.onCurrentSeasonResponse(owner, (CurrentSeasonResponse) o);
                break;
            case 2:
                // Index 2 and index 18 both cast to ConfigResponse but reach different handlers,
                // so the same payload type can arrive on two paths and only the index tells them
                // apart.
                LogInFragment.onConfigResponse(owner, (ConfigResponse) o);


                break;
            case 3:
                LogInFragment.onIrrigationSourceResponse(owner, (IrrigationSourceResponse) o);


                break;

            case 4:
                LogInFragment.onAllPlotDataResponse(owner, (AllPlotDataResponse) o);
                break;
            case 5:
                LogInFragment.onCropResponse(owner, (CropResponse) o);
                break;
            case 6:
                LogInFragment.onCropStatusResponse(owner, (CropStatusResponse) o);
                break;
            case 7:
                LogInFragment.onUnitNameByVillageResponse(owner, (UnitNameByVillageResponse) o);
                break;
            case 8:
                LogInFragment.onFlexibleSurveyResponse(owner, (FlexibleSurveyResponse) o);
                break;
            case 9:
                LogInFragment.onCropCategoryResponse(owner, (CropCategoryResponse) o);
                break;
            case 10:
                LogInFragment.onBankResponse(owner, (BankResponse) o);
                break;
            case 11:
                LogInFragment.onUnableToSurveyReasonResponse(owner, (UnableToSurveyReasonResponse) o);

                break;
            case 12:
                LogInFragment.onCropTypeResponse(owner, (CropTypeResponse) o);
                break;
            case 13:
                LogInFragment.onCropVarietyResponse(owner, (CropVarietyResponse) o);
                break;
            case 14:
                LogInFragment.onIrrigationResponse(owner, (IrrigationResponse) o);
                break;
            case 15:
                LogInFragment.onSeasonResponse(owner, (SeasonResponse) o);
                break;
            case 16:
                LogInFragment.onNATypeResponse(owner, (NATypeResponse) o);
                break;
            case 17:
                // Case 17 handles the login result; OtpResponseObserver routes mobile-login
                // results to a different LogInFragment handler that also receives the mobile
                // number and a flag.
                LogInFragment.onLoginResponse(owner, (LoginResponse) o);
                break;
            case 18:
                LogInFragment.onSurveyorConfigResponse(owner, (ConfigResponse) o);
                break;
            case 19:
                LogInFragment.onYearResponse(owner, (YearResponse) o);
                break;
            // Token results use the fallback branch, so an index past 19 given to any other
            // registration sends its data into this cast, which throws ClassCastException for any
            // non-null value that is not a TokenResponse.
            default:
                LogInFragment.onTokenResponse(owner, (TokenResponse) o);
                break;
        }
    }
}
