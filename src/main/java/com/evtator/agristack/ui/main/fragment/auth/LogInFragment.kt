/*
 * Authenticates in one of two ways and then downloads nineteen reference lists before opening
 * home. The password path first fetches a token and stores it, then logs in with the same fields
 * and the device id; the mobile path sends the number and device id directly. Both paths end in
 * onLoggedIn, which copies the user into mPrefs and then either sends a user who has not changed
 * the password to create-password or calls fetchLists. Each list reply passes through store, which
 * saves it as JSON under its own key and counts arrivals until the nineteenth opens home.
 */
package com.evtator.agristack.ui.main.fragment.auth

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import com.evtator.agristack.R
import com.evtator.agristack.application.mPrefs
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
import com.evtator.agristack.data.apimodel.GetAllPlotDataRequestModel
import com.evtator.agristack.data.apimodel.IrrigationResponse
import com.evtator.agristack.data.apimodel.IrrigationSourceResponse
import com.evtator.agristack.data.apimodel.LoginData
import com.evtator.agristack.data.apimodel.LoginRequestModel
import com.evtator.agristack.data.apimodel.LoginResponse
import com.evtator.agristack.data.apimodel.NATypeResponse
import com.evtator.agristack.data.apimodel.NewIMEILoginRequestModel
import com.evtator.agristack.data.apimodel.SeasonResponse
import com.evtator.agristack.data.apimodel.TokenRequestModel
import com.evtator.agristack.data.apimodel.TokenResponse
import com.evtator.agristack.data.apimodel.UnableToSurveyReasonResponse
import com.evtator.agristack.data.apimodel.UnitNameByVillageResponse
import com.evtator.agristack.data.apimodel.UnitTypeResponse
import com.evtator.agristack.data.apimodel.UpdateLanguageReqModel
import com.evtator.agristack.data.apimodel.YearResponse
import com.evtator.agristack.data.repository.LanguageRepository
import com.evtator.agristack.data.repository.LoginFragmentRepository
import com.evtator.agristack.data.repository.SplashFragmentRepository
import com.evtator.agristack.databinding.FragmentLogInBinding
import com.evtator.agristack.ui.base.BaseFragment
import com.evtator.agristack.ui.custom_model.CropSurveyConfigBySurveyorModel
import com.google.gson.Gson
import java.util.UUID

/** Login by user name and password or by mobile and device; on success loads the reference lists, then home. */
class LogInFragment : BaseFragment() {
    lateinit var binding: FragmentLogInBinding
    /**
     * Counts store calls for the current fetch; fetchLists resets it and store compares it with
     * LIST_COUNT.
     */
    private var listsReceived = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLogInBinding.inflate(inflater, container, false)
        with(binding) {
            listOf(btnLogin, btnForgotPassword, btnRegister, btnMobileLogin, btnHelp, btnLanguage)
                .forEachIndexed { i, button -> button.setOnClickListener(LogInClickListener(this@LogInFragment, i)) }
        }
        return binding.root
    }

    /**
     * Falls back from ANDROID_ID to an id kept in mPrefs. Only when both are null does it make a
     * random UUID and save it, so later logins send the same value.
     */
    private fun deviceId(): String = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
        ?: mPrefs.deviceId ?: UUID.randomUUID().toString().also { mPrefs.deviceId = it }

    /** Saves the logged-in user; a user who never changed the password goes to createPassword, others load the lists. */
    private fun onLoggedIn(response: LoginResponse?, mobile: String? = null) {
        val user = response?.data
        // Codes 200 and 201 both count as success. Anything else, or a missing reply or data,
        // dismisses the progress dialog and shows the server message when there is one.
        if (response == null || user == null || (response.code != 200 && response.code != 201)) {
            baseActivity.dissmissDialog()
            response?.message?.let(::showToast)
            return
        }
        // A null token keeps whatever token mPrefs already holds, such as the one onTokenResponse
        // saved.
        user.token?.let { mPrefs.token = it }
        // Missing numeric ids are stored as 0, while text fields are passed on as they come.
        mPrefs.userId = user.userId ?: 0
        mPrefs.userName = user.userName
        mPrefs.fullName = user.fullName
        // The mobile login passes its number as the fallback, and the password login passes none.
        mPrefs.mobileNumber = user.mobileNumber ?: mobile
        mPrefs.email = user.email
        mPrefs.role = user.role
        user.language?.let { mPrefs.language = it }
        mPrefs.stateCode = user.stateCode ?: 0
        mPrefs.districtCode = user.districtCode ?: 0
        mPrefs.talukaCode = user.talukaCode ?: 0
        mPrefs.villageCode = user.villageCode ?: 0
        // Only an explicit false leads to create-password; null is treated like true and loads the
        // lists.
        if (user.isPasswordChanged == false) {
            baseActivity.dissmissDialog()
            navigateTo(R.id.action_logInFragment_to_createPasswordFragment)
        } else fetchLists(user)
    }

    /** Requests the reference lists; LogInResponseObserver index i carries list i (17 is the login itself). */
    private fun fetchLists(user: LoginData) {
        // Resetting first lets a second login in the same fragment count from zero again.
        listsReceived = 0
        showDialog()
        val repository = LoginFragmentRepository(requireActivity())
        val splash = SplashFragmentRepository(requireActivity())
        // Seventeen requests sit at indices 0 to 16, and with the surveyor config (18) and years
        // (19) the total is 19, matching LIST_COUNT. Index 17 is skipped because it belongs to the
        // login reply.
        val lists: List<LiveData<*>> = listOf(
            repository.getUnitTypeList(), repository.getCurrentSeason(), repository.getConfigData(),
            repository.getIrrigationSourceList(),
            repository.getAllPlotData(GetAllPlotDataRequestModel(userId = user.userId, villageLgdCode = user.villageCode)),
            repository.getCropList(), repository.getCropStatusList(), repository.getUnitByVillage(user.villageCode ?: 0),
            splash.getFlexibleSurveyReasons(), repository.getCropCategoryList(), repository.getBankList(),
            repository.getUnableToSurveyReasonList(), repository.getCropTypeList(), repository.getCropVarietyList(),
            repository.getIrrigationList(), repository.getSeasonList(), repository.getNATypeList()
        )
        lists.forEachIndexed { i, data -> data.observe(viewLifecycleOwner, LogInResponseObserver(this, i)) }
        // seasonId and yearId stay null; only the user id and state code are sent.
        splash.getCropSurveyConfigBySurveyor(CropSurveyConfigBySurveyorModel(userId = user.userId, stateLgdCode = user.stateCode))
            .observe(viewLifecycleOwner, LogInResponseObserver(this, 18))
        repository.getYearList().observe(viewLifecycleOwner, LogInResponseObserver(this, 19))
    }

    /** Keeps one reference list for the survey screens; once all have come, home opens. */
    private fun store(key: String, response: Any?) {
        // A null reply is not saved but still counts, so one failed list does not stop home from
        // opening.
        if (response != null) mPrefs.setJson(key, Gson().toJson(response))
        // For example, after 18 replies the counter is 18; the 19th makes it equal LIST_COUNT,
        // which dismisses the dialog before navigating.
        if (++listsReceived == LIST_COUNT) {
            baseActivity.dissmissDialog()
            navigateTo(R.id.action_logInFragment_to_personalDetailProfileFragment)
        }
    }

    companion object {
        /**
         * Must equal the number of store calls that fetchLists sets off: 17 list requests plus the
         * surveyor config and the years.
         */
        const val LIST_COUNT = 19
        /**
         * Indexed by the row chosen in the language dialog, so the rows of login_languages are
         * read in this order; row 1, for example, saves mr.
         */
        val LANGUAGE_CODES = arrayOf("en", "mr", "hi")

        @JvmStatic
        fun onDialogClick(fragment: LogInFragment, dialog: DialogInterface, which: Int) = with(fragment) {
            // A position beyond the three codes returns without dismissing the dialog or saving
            // anything.
            val code = LANGUAGE_CODES.getOrNull(which) ?: return@with
            dialog.dismiss()
            // The choice is saved locally even when offline; only the server update needs
            // online().
            mPrefs.language = code
            if (!online()) return@with
            showDialog()
            LanguageRepository(requireActivity()).updateLanguage(UpdateLanguageReqModel(mPrefs.userId, code))
                .observe(viewLifecycleOwner) { it?.message?.let(::showToast) }
        }

        @JvmStatic
        fun onLoginClick(fragment: LogInFragment, v: View) = with(fragment) {
            val name = binding.edtUserName.text.toString().trim()
            val password = binding.edtPassword.text.toString()
            // Both errors are set before the combined return, so empty fields are flagged
            // together.
            if (name.isEmpty()) binding.edtUserName.error = getString(R.string.login_enter_user_name)
            if (password.isEmpty()) binding.edtPassword.error = getString(R.string.login_enter_password)
            if (name.isEmpty() || password.isEmpty() || !online()) return@with
            hideKeyboard(requireActivity())
            showDialog()
            // The token reply arrives at index -1, and onTokenResponse then issues the actual
            // login.
            LoginFragmentRepository(requireActivity()).getTokenData(TokenRequestModel(name, password), true)
                .observe(viewLifecycleOwner, LogInResponseObserver(this, -1))
        }

        @JvmStatic
        fun onForgotPasswordClick(fragment: LogInFragment, v: View) =
            fragment.navigateTo(R.id.action_logInFragment_to_forgotPasswordFragment)

        @JvmStatic
        fun onRegisterClick(fragment: LogInFragment, v: View) =
            fragment.navigateTo(R.id.action_logInFragment_to_surveyorFarmerSignUpFragment)

        @JvmStatic
        fun onOtpLoginClick(fragment: LogInFragment, v: View) = with(fragment) {
            val mobile = binding.edtMobile.text.toString().trim()
            // The trimmed number must be exactly ten digits before the device login is sent.
            if (!mobile.matches(Regex("\\d{10}"))) binding.edtMobile.error = getString(R.string.login_enter_mobile)
            if (!mobile.matches(Regex("\\d{10}")) || !online()) return@with
            hideKeyboard(requireActivity())
            showDialog()
            LoginFragmentRepository(requireActivity()).getNewlogInIMEIData(NewIMEILoginRequestModel(mobile, deviceId()))
                .observe(viewLifecycleOwner, OtpResponseObserver(this, true, mobile))
        }

        @JvmStatic
        fun onHelpClick(fragment: LogInFragment, v: View) {
            AlertDialog.Builder(fragment.requireContext()).setTitle(R.string.login_help)
                .setMessage(R.string.login_help_text).setPositiveButton(android.R.string.ok, null).show()
        }

        @JvmStatic
        fun onLanguageClick(fragment: LogInFragment, v: View) {
            AlertDialog.Builder(fragment.requireContext()).setTitle(R.string.login_language)
                .setItems(R.array.login_languages, DialogClickListener(fragment, 0)).show()
        }

        /**
         * Each handler below only names the preference key its list is kept under; the counting
         * and the final navigation happen in store.
         */
        @JvmStatic
        fun onUnitTypeResponse(fragment: LogInFragment, response: UnitTypeResponse?) = fragment.store("unitTypes", response)

        @JvmStatic
        fun onCurrentSeasonResponse(fragment: LogInFragment, response: CurrentSeasonResponse?) =
            fragment.store("currentSeason", response)

        /**
         * Stored as appConfig, separately from the surveyor's crop survey config, which is stored
         * as config.
         */
        @JvmStatic
        fun onConfigResponse(fragment: LogInFragment, response: ConfigResponse?) = fragment.store("appConfig", response)

        @JvmStatic
        fun onIrrigationSourceResponse(fragment: LogInFragment, response: IrrigationSourceResponse?) =
            fragment.store("irrigationSources", response)

        @JvmStatic
        fun onAllPlotDataResponse(fragment: LogInFragment, response: AllPlotDataResponse?) = fragment.store("allPlotData", response)

        @JvmStatic
        fun onCropResponse(fragment: LogInFragment, response: CropResponse?) = fragment.store("crops", response)

        @JvmStatic
        fun onCropStatusResponse(fragment: LogInFragment, response: CropStatusResponse?) = fragment.store("cropStatuses", response)

        @JvmStatic
        fun onUnitNameByVillageResponse(fragment: LogInFragment, response: UnitNameByVillageResponse?) =
            fragment.store("unitsByVillage", response)

        @JvmStatic
        fun onFlexibleSurveyResponse(fragment: LogInFragment, response: FlexibleSurveyResponse?) =
            fragment.store("flexibleSurveyReasons", response)

        @JvmStatic
        fun onCropCategoryResponse(fragment: LogInFragment, response: CropCategoryResponse?) =
            fragment.store("cropCategories", response)

        @JvmStatic
        fun onBankResponse(fragment: LogInFragment, response: BankResponse?) = fragment.store("banks", response)

        @JvmStatic
        fun onUnableToSurveyReasonResponse(fragment: LogInFragment, response: UnableToSurveyReasonResponse?) =
            fragment.store("unableToSurveyReasons", response)

        @JvmStatic
        fun onCropTypeResponse(fragment: LogInFragment, response: CropTypeResponse?) = fragment.store("cropTypes", response)

        @JvmStatic
        fun onCropVarietyResponse(fragment: LogInFragment, response: CropVarietyResponse?) =
            fragment.store("cropVarieties", response)

        @JvmStatic
        fun onIrrigationResponse(fragment: LogInFragment, response: IrrigationResponse?) = fragment.store("irrigations", response)

        @JvmStatic
        fun onSeasonResponse(fragment: LogInFragment, response: SeasonResponse?) = fragment.store("seasons", response)

        @JvmStatic
        fun onNATypeResponse(fragment: LogInFragment, response: NATypeResponse?) = fragment.store("naTypes", response)

        /**
         * Index 17 is the password login reply, which carries no mobile fallback.
         */
        @JvmStatic
        fun onLoginResponse(fragment: LogInFragment, response: LoginResponse?) = fragment.onLoggedIn(response)

        /** The crop survey config for this surveyor, under the key the splash screen uses for it. */
        @JvmStatic
        fun onSurveyorConfigResponse(fragment: LogInFragment, response: ConfigResponse?) = fragment.store("config", response)

        @JvmStatic
        fun onYearResponse(fragment: LogInFragment, response: YearResponse?) = fragment.store("years", response)

        @JvmStatic
        fun onTokenResponse(fragment: LogInFragment, response: TokenResponse?) = with(fragment) {
            // An empty or missing token ends the password path here, with the dialog dismissed.
            val token = response?.data?.token
            if (token.isNullOrEmpty()) {
                baseActivity.dissmissDialog()
                response?.message?.let(::showToast)
                return@with
            }
            mPrefs.token = token
            showDialog()
            // The fields are read again at this point, so the login sends what they hold when the
            // token arrives rather than when Login was pressed.
            val request = LoginRequestModel(binding.edtUserName.text.toString().trim(), binding.edtPassword.text.toString(), deviceId())
            LoginFragmentRepository(requireActivity()).getLogInData(request).observe(viewLifecycleOwner, LogInResponseObserver(this, 17))
        }

        /** flag is unused here: the mobile login has no resend. */
        @JvmStatic
        fun onMobileLoginResponse(mobile: String, fragment: LogInFragment, flag: Boolean, response: LoginResponse?) =
            fragment.onLoggedIn(response, mobile)
    }
}
