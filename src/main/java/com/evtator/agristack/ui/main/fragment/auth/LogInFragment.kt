package com.evtator.agristack.ui.main.fragment.auth

import android.content.DialogInterface
import android.view.View
import com.evtator.agristack.data.apimodel.AllPlotDataResponse
import com.evtator.agristack.data.apimodel.BankResponse
import com.evtator.agristack.data.apimodel.ConfigResponse
import com.evtator.agristack.data.apimodel.CropCategoryResponse
import com.evtator.agristack.data.apimodel.CropResponse
import com.evtator.agristack.data.apimodel.CropStatusResponse
import com.evtator.agristack.data.apimodel.CropTypeResponse
import com.evtator.agristack.data.apimodel.CropVarietyResponse
import com.evtator.agristack.data.apimodel.CurrentSeasonResponse
import com.evtator.agristack.data.apimodel.FlexibleSurveyResponse
import com.evtator.agristack.data.apimodel.IrrigationResponse
import com.evtator.agristack.data.apimodel.IrrigationSourceResponse
import com.evtator.agristack.data.apimodel.LoginResponse
import com.evtator.agristack.data.apimodel.NATypeResponse
import com.evtator.agristack.data.apimodel.SeasonResponse
import com.evtator.agristack.data.apimodel.TokenResponse
import com.evtator.agristack.data.apimodel.UnableToSurveyReasonResponse
import com.evtator.agristack.data.apimodel.UnitNameByVillageResponse
import com.evtator.agristack.data.apimodel.UnitTypeResponse
import com.evtator.agristack.data.apimodel.YearResponse
import com.evtator.agristack.ui.base.BaseFragment

class LogInFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun onDialogClick(fragment: LogInFragment, dialog: DialogInterface, which: Int) {
        }

        @JvmStatic
        fun onLoginClick(fragment: LogInFragment, v: View) {
        }

        @JvmStatic
        fun onForgotPasswordClick(fragment: LogInFragment, v: View) {
        }

        @JvmStatic
        fun onRegisterClick(fragment: LogInFragment, v: View) {
        }

        @JvmStatic
        fun onOtpLoginClick(fragment: LogInFragment, v: View) {
        }

        @JvmStatic
        fun onHelpClick(fragment: LogInFragment, v: View) {
        }

        @JvmStatic
        fun onLanguageClick(fragment: LogInFragment, v: View) {
        }

        @JvmStatic
        fun onUnitTypeResponse(fragment: LogInFragment, response: UnitTypeResponse?) {
        }

        @JvmStatic
        fun onCurrentSeasonResponse(fragment: LogInFragment, response: CurrentSeasonResponse?) {
        }

        @JvmStatic
        fun onConfigResponse(fragment: LogInFragment, response: ConfigResponse?) {
        }

        @JvmStatic
        fun onIrrigationSourceResponse(fragment: LogInFragment, response: IrrigationSourceResponse?) {
        }

        @JvmStatic
        fun onAllPlotDataResponse(fragment: LogInFragment, response: AllPlotDataResponse?) {
        }

        @JvmStatic
        fun onCropResponse(fragment: LogInFragment, response: CropResponse?) {
        }

        @JvmStatic
        fun onCropStatusResponse(fragment: LogInFragment, response: CropStatusResponse?) {
        }

        @JvmStatic
        fun onUnitNameByVillageResponse(fragment: LogInFragment, response: UnitNameByVillageResponse?) {
        }

        @JvmStatic
        fun onFlexibleSurveyResponse(fragment: LogInFragment, response: FlexibleSurveyResponse?) {
        }

        @JvmStatic
        fun onCropCategoryResponse(fragment: LogInFragment, response: CropCategoryResponse?) {
        }

        @JvmStatic
        fun onBankResponse(fragment: LogInFragment, response: BankResponse?) {
        }

        @JvmStatic
        fun onUnableToSurveyReasonResponse(fragment: LogInFragment, response: UnableToSurveyReasonResponse?) {
        }

        @JvmStatic
        fun onCropTypeResponse(fragment: LogInFragment, response: CropTypeResponse?) {
        }

        @JvmStatic
        fun onCropVarietyResponse(fragment: LogInFragment, response: CropVarietyResponse?) {
        }

        @JvmStatic
        fun onIrrigationResponse(fragment: LogInFragment, response: IrrigationResponse?) {
        }

        @JvmStatic
        fun onSeasonResponse(fragment: LogInFragment, response: SeasonResponse?) {
        }

        @JvmStatic
        fun onNATypeResponse(fragment: LogInFragment, response: NATypeResponse?) {
        }

        @JvmStatic
        fun onLoginResponse(fragment: LogInFragment, response: LoginResponse?) {
        }

        @JvmStatic
        fun onSecondConfigResponse(fragment: LogInFragment, response: ConfigResponse?) {
        }

        @JvmStatic
        fun onYearResponse(fragment: LogInFragment, response: YearResponse?) {
        }

        @JvmStatic
        fun onTokenResponse(fragment: LogInFragment, response: TokenResponse?) {
        }

        @JvmStatic
        fun onMobileLoginResponse(mobile: String, fragment: LogInFragment, flag: Boolean, response: LoginResponse?) {
        }
    }
}
