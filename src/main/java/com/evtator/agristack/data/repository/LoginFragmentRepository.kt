/*
 * Wraps the API service so that each method starts one asynchronous request and returns a LiveData
 * that the caller observes for the result. Most list and status methods hand a new MutableLiveData
 * and this repository to a dedicated callback class, and all result handling happens there.
 * getBankList and getSignUp go through ApiResponseUtils.enqueue instead. The login, token,
 * IMEI-login, unable-to-survey, deactivate and exception-log methods handle responses inline: they
 * dismiss the activity's progress dialog, show toasts, and fill the LiveData only on accepted
 * outcomes. On HTTP 401 these inline handlers set mPrefs.sessionOut and restart MainActivity in a
 * cleared task.
 */
package com.evtator.agristack.data.repository

import util.ApiResponseUtils
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.evtator.agristack.R
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.data.api.ApiService
import com.evtator.agristack.data.api.RetrofitBuilderNew
import com.evtator.agristack.data.apimodel.BaseApiResponse
import com.evtator.agristack.data.apimodel.AllPlotDataResponse
import com.evtator.agristack.data.apimodel.IrrigationResponse
import com.evtator.agristack.data.apimodel.IrrigationSourceResponse
import com.evtator.agristack.data.apimodel.ConfigResponse
import com.evtator.agristack.data.apimodel.CropCategoryResponse
import com.evtator.agristack.data.apimodel.CropResponse
import com.evtator.agristack.data.apimodel.CropVarietyResponse
import com.evtator.agristack.data.apimodel.CurrentSeasonResponse
import com.evtator.agristack.data.apimodel.EkycGetDataModel
import com.evtator.agristack.data.apimodel.CropTypeResponse
import com.evtator.agristack.data.apimodel.CropStatusResponse
import com.evtator.agristack.data.apimodel.NATypeResponse
import com.evtator.agristack.data.apimodel.SeasonResponse
import com.evtator.agristack.data.apimodel.SurveyorAvailabilityResponse
import com.evtator.agristack.data.apimodel.UnableToSurveyReasonResponse
import com.evtator.agristack.data.apimodel.UnitTypeResponse
import com.evtator.agristack.data.apimodel.UnitNameByVillageResponse
import com.evtator.agristack.data.apimodel.UsePlotStatusResponse
import com.evtator.agristack.data.apimodel.GetUpdateIOStatus
import com.evtator.agristack.data.apimodel.BankResponse
import com.evtator.agristack.data.apimodel.YearResponse
import com.evtator.agristack.data.apimodel.SignUpRequestModel
import com.evtator.agristack.data.apimodel.SurveyDetailResponse
import com.evtator.agristack.data.apimodel.ExceptionLogModel
import com.evtator.agristack.data.apimodel.GetAllPlotDataRequestModel
import com.evtator.agristack.data.apimodel.GetIOUploadePlotStatusRequest
import com.evtator.agristack.data.apimodel.LoginRequestModel
import com.evtator.agristack.data.apimodel.LoginResponse
import com.evtator.agristack.data.apimodel.MarkUnableToSurveyRequestModel
import com.evtator.agristack.data.apimodel.MarkUnableToSurveyResponse
import com.evtator.agristack.data.apimodel.NewIMEILoginRequestModel
import com.evtator.agristack.data.apimodel.SurveyAvailabilityModel
import com.evtator.agristack.data.apimodel.TokenRequestModel
import com.evtator.agristack.data.apimodel.TokenResponse
import com.evtator.agristack.data.apimodel.UpdateIOStatusRequest
import com.evtator.agristack.ui.activity.MainActivity
import com.evtator.agristack.ui.base.BaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The context must be a BaseActivity. Every inline handler and ApiResponseUtils call casts it with
 * as, so any other Context throws ClassCastException the first time a method or callback reaches
 * that cast.
 */
class LoginFragmentRepository(var context: Context) {

    /**
     * Read once from RetrofitBuilderNew when the repository is constructed; every method in the
     * class sends its request through this one instance.
     */
    var client: ApiService = RetrofitBuilderNew.apiService

    /**
     * Returns at once with an empty LiveData. The request runs in the background, and
     * AllPlotDataCallback receives both the LiveData and this repository, so it handles the reply.
     * Each call sends a new request and returns a new LiveData, so observers of an earlier result
     * see nothing from later calls.
     */
    fun getAllPlotData(requestModel: GetAllPlotDataRequestModel) : MutableLiveData<AllPlotDataResponse> {
        val data  = MutableLiveData<AllPlotDataResponse>()
        // enqueue does not block; this method returns before any reply arrives.
        client.getAllPlotData(requestModel).enqueue(AllPlotDataCallback(data,this))
        return  data
    }

    /**
     * The bank list of the sign-up bank step, also loaded with the reference lists at login.
     */
    fun getBankList() : MutableLiveData<BankResponse> = ApiResponseUtils.enqueue(client.getBankList(), context as BaseActivity)

    /**
     * Sends the details collected by the sign-up steps; the reply says whether the user was added.
     */
    fun getSignUp(request: SignUpRequestModel) : MutableLiveData<SurveyDetailResponse> = ApiResponseUtils.enqueue(client.registerUser(request), context as BaseActivity)

    /**
     * The LiveData's type is nullable, so observers must allow for a null value as well as for no
     * value ever being set.
     */
    fun getIrrigationList() : MutableLiveData<IrrigationResponse?> {
        val data  = MutableLiveData<IrrigationResponse?>()
        client.getIrrigation().enqueue(GetIrrigationListCallback(data,this))
        return  data
    }

    /**
     * Same shape as getIrrigationList; GetIrrigationSourceListCallback owns the result and the
     * error handling.
     */
    fun getIrrigationSourceList() : MutableLiveData<IrrigationSourceResponse?> {
        val data  = MutableLiveData<IrrigationSourceResponse?>()
        client.getIrrigationSourceList().enqueue(GetIrrigationSourceListCallback(data,this))
        return  data
    }

    /**
     * Builds and shows an alert titled "Alert" on the activity held as context, with the given
     * message and two buttons. The Cancel listener dismisses the dialog explicitly.
     */
    private fun alertWarningDialogInvalidIMEI(message: String, loginRequestModel: NewIMEILoginRequestModel) {
        val activity = context as BaseActivity
        val builder = android.app.AlertDialog.Builder(activity)
        builder.setTitle("Alert")

        builder.setMessage(message)

        builder.setPositiveButton("Login request" , { dialog, id ->
        })

        builder.setNegativeButton("Cancel") { dialog, id -> dialog.dismiss() }
        // show() needs a live activity window and must run on the main thread.
        builder.show()
    }

    /**
     * ConfigDataCallback receives the LiveData and this repository and handles the reply.
     */
    fun getConfigData() : MutableLiveData<ConfigResponse> {
        val data  = MutableLiveData<ConfigResponse>()
        client.getConfig().enqueue(ConfigDataCallback(data,this))
        return  data
    }

    /**
     * Each crop reference list (category, crop, variety, type, status) follows the same pattern,
     * with one callback class per list.
     */
    fun getCropCategoryList() : MutableLiveData<CropCategoryResponse> {
        val data  = MutableLiveData<CropCategoryResponse>()
        client.getCropCategoryDetail().enqueue(CropCategoryListCallback(data,this))
        return  data
    }

    fun getCropList() : MutableLiveData<CropResponse> {
        val data  = MutableLiveData<CropResponse>()
        client.getCropListDetails().enqueue(CropListCallback(data,this))
        return  data
    }

    fun getCropVarietyList() : MutableLiveData<CropVarietyResponse> {
        val data  = MutableLiveData<CropVarietyResponse>()
        client.getCropVarietyDetails().enqueue(CropVarietyListCallback(data,this))
        return  data
    }

    /**
     * Nullable result type, like the irrigation, eKYC, NA type and season lists.
     */
    fun getCurrentSeason() : MutableLiveData<CurrentSeasonResponse?> {
        val data  = MutableLiveData<CurrentSeasonResponse?>()
        client.getCurrentSeason().enqueue(GetCurrentSeasonCallback(data,this))
        return  data
    }

    /**
     * No request argument; GetEkycDataCallback handles the reply.
     */
    fun getEkycData() : MutableLiveData<EkycGetDataModel?> {
        val data  = MutableLiveData<EkycGetDataModel?>()
        client.getEkycData().enqueue(GetEkycDataCallback(data,this))
        return  data
    }

    fun getCropTypeList() : MutableLiveData<CropTypeResponse> {
        val data  = MutableLiveData<CropTypeResponse>()
        client.getCropTypeList().enqueue(CropTypeListCallback(data,this))
        return  data
    }

    fun getCropStatusList() : MutableLiveData<CropStatusResponse> {
        val data  = MutableLiveData<CropStatusResponse>()
        client.getCropStatusList().enqueue(CropStatusListCallback(data,this))
        return  data
    }

    fun getNATypeList() : MutableLiveData<NATypeResponse?> {
        val data  = MutableLiveData<NATypeResponse?>()
        client.getNATypeList().enqueue(GetNaTypeListCallback(data,this))
        return  data
    }

    fun getSeasonList() : MutableLiveData<SeasonResponse?> {
        val data  = MutableLiveData<SeasonResponse?>()
        client.getSeason().enqueue(GetSeasonListCallback(data,this))
        return  data
    }

    /**
     * Returns SurveyorAvailabilityResponse, a MainBaseResponse whose data is the availability flag.
     */
    fun getSurveyorAvailabilityData(surveyAvailabilityModel: SurveyAvailabilityModel) : MutableLiveData<SurveyorAvailabilityResponse> {
        // A new LiveData per call; it stays empty until SurveyorAvailabilityCallback fills it.
        val data  = MutableLiveData<SurveyorAvailabilityResponse>()

        // The request model is passed unchanged to surveyorAvailability.
        client.surveyorAvailability(surveyAvailabilityModel).enqueue(SurveyorAvailabilityCallback(data,this))

        return  data
    }

    /**
     * The reason list is filled through UnableToSurveyReasonCallback.
     */
    fun getUnableToSurveyReasonList() : MutableLiveData<UnableToSurveyReasonResponse> {
        val data  = MutableLiveData<UnableToSurveyReasonResponse>()
        client.getUnableToSurveyReasonList().enqueue(UnableToSurveyReasonCallback(data,this))
        return  data
    }

    /**
     * Unit types come from getUnitTypeList; units for a single village come from getUnitByVillage
     * below.
     */
    fun getUnitTypeList() : MutableLiveData<UnitTypeResponse> {
        val data  = MutableLiveData<UnitTypeResponse>()
        client.getUnitTypeList().enqueue(UnitTypeListCallback(data,this))
        return  data
    }
     /**
      * villageCode is passed straight into getUnit with no range or validity check here.
      */
     fun getUnitByVillage(villageCode : Int) : MutableLiveData<UnitNameByVillageResponse> {
        val data  = MutableLiveData<UnitNameByVillageResponse>()
        client.getUnit(villageCode).enqueue(UnitByVillageCallback(data,this))
        return  data
    }

    /**
     * Takes the same request model type as getAllPlotData but calls getUserPlotStatus, with
     * UserPlotStatusCallback handling the reply.
     */
    fun getUserPlotStatus(requestModel: GetAllPlotDataRequestModel) : MutableLiveData<UsePlotStatusResponse> {
        val data  = MutableLiveData<UsePlotStatusResponse>()
        client.getUserPlotStatus(requestModel).enqueue(UserPlotStatusCallback(data,this))
        return  data
    }

    /**
     * Outcomes by case. HTTP 200 with body code 201: dialog dismissed, value set. Body code 400 or
     * 503: dialog dismissed, message toasted, value not set. Any other body code: value set. HTTP
     * 500: generic toast. HTTP 401: session-expiry flow. Any other status: showErrorResponse.
     * Failures end in a toast built from the exception message.
     */
    fun getLogInData(loginRequestModel: LoginRequestModel) : MutableLiveData<LoginResponse> {
        val logInData: MutableLiveData<LoginResponse> = ApiResponseUtils.createLiveData(context as BaseActivity)
        // The anonymous callback captures logInData and context, so they stay reachable until the
        // call completes.
        client.loginAgri(loginRequestModel).enqueue(object : Callback<LoginResponse> {
            override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                // The HTTP status is checked first, then the body's own code field picks the
                // outcome. Every response.body()!! here throws if a 200 response arrives with no body.
                if(response.code() == 200){
                    if (response.isSuccessful) {
                        if(response.body()!!.code == 400){
                            (context as BaseActivity).dissmissDialog()
                            (context as BaseActivity).showToast("${response.body()!!.message}")
                        }else if(response.body()!!.code == 201){
                            (context as BaseActivity).dissmissDialog()
                            // For login, 201 is a code inside the body, not an HTTP status.
                            // logInData.value is called only for this branch and the fallback branch;
                            // body codes 400 and 503 end at a toast.
                            logInData.value = response.body()
                        }else if(response.body()!!.code == 503){
                            (context as BaseActivity).dissmissDialog()
                            (context as BaseActivity).showToast("${response.body()?.message}")
                        }else{
                            // The dialog is dismissed here only when isPasswordChanged is
                            // explicitly false. A true or null flag, or null data, leaves it
                            // showing while logInData.value still runs below.
                            if(response.body()?.data?.isPasswordChanged == false){
                                (context as BaseActivity).dissmissDialog()

                            }
                            logInData.value = response.body()
                        }
                    }
                }else if(response.code() == 500){
                    (context as BaseActivity).dissmissDialog()
                    (context as BaseActivity).showToast("something went wrong please try again late")
                }else if(response.code() == 401){
                    (context as BaseActivity).dissmissDialog()
                    // The 401 path is repeated in every inline handler in this class. It runs
                    // showSessionExpired, stores the session-out flag, then launches MainActivity.
                    ApiResponseUtils.showSessionExpired(context.resources, R.string.sessionExpire, "getString(...)", context as BaseActivity, false).setRegister(false)
                    // Written before startActivity, so the flag is already set when MainActivity
                    // is started.
                    mPrefs.sessionOut = true
                    val intent = Intent(context, MainActivity::class.java)
                    // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with
                    // FLAG_ACTIVITY_NEW_TASK. Together they clear the current task and start
                    // MainActivity as its new root, so Back cannot return to the screen that made
                    // this call.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)

                }else  {
                    (context as BaseActivity).dissmissDialog()
                    // Covers every HTTP status other than 200, 500 and 401, for example 403 or
                    // 404. logInData is left unset.
                    ApiResponseUtils.showErrorResponse(response,StringBuilder(),':',context as BaseActivity)

                }
            }
            // Retrofit calls onFailure when no HTTP response could be used, for example on a
            // network error or a body that cannot be converted. logInData is never set on this
            // path.
            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {

                (context as BaseActivity).dissmissDialog()
                // localizedMessage can be null. The next check handles that case, but the toast in
                // the else branch would then show the text "null".
                val err = t.localizedMessage

                // The match ignores case. For example, "unable to resolve host api.example"
                // matches and shows the network message, while "timeout" is shown as its raw text.
                if(err != null && err.contains("Unable to resolve host", true)){
                    ( context as BaseActivity).showToast("Poor internet connection. Please check your network and try again later")

                }else{
                    ( context as BaseActivity).showToast("${t.localizedMessage}")
                }
                // Logged after the toast; only the local stack trace is written.
                t.printStackTrace()
            }
        })
        // Returned before the request completes; observers get a value only through the branches
        // above that set it.
        return logInData
    }

    /**
     * Result is a GetUpdateIOStatus. Status handling lives in GetSurveyDetailsCallback, not in
     * this method.
     */
    fun getSurveyDetails(requestModel: GetIOUploadePlotStatusRequest) : MutableLiveData<GetUpdateIOStatus?> {
        // A new LiveData per call, with a nullable result type.
        val data  = MutableLiveData<GetUpdateIOStatus?>()
        client.getIOSurveyDetailsStatus(requestModel).enqueue(GetSurveyDetailsCallback(data,this))
        return  data
    }

     /**
      * Like getSurveyDetails, returns BaseApiResponse and leaves status handling to
      * IoStatusUpdateCallback.
      */
     fun updateIOStatus(requestModel: UpdateIOStatusRequest) : MutableLiveData<BaseApiResponse> {
        val data  = MutableLiveData<BaseApiResponse>()

        // The request model is passed unchanged, and IoStatusUpdateCallback receives the LiveData
        // and this repository.
        client.updateIOStatus(requestModel).enqueue(IoStatusUpdateCallback(data,this))
        return  data
    }



    /**
     * YearListCallback fills the returned LiveData.
     */
    fun getYearList() : MutableLiveData<YearResponse> {
        val data  = MutableLiveData<YearResponse>()
        client.getYearList().enqueue(YearListCallback(data,this))
        return  data
    }

    /**
     * Status 200 is handled by body code: 400 and 503 toast, 201 and the rest call tokenData.value.
     * HTTP 500 and 401 mirror getLogInData.
     */
    fun getTokenData(tokenRequestModel: TokenRequestModel,isFirstTimeLoaded : Boolean) : MutableLiveData<TokenResponse> {
        // isFirstTimeLoaded is not read anywhere in this method.
        val tokenData: MutableLiveData<TokenResponse> = ApiResponseUtils.createLiveData(context as BaseActivity)
        client.getToken(tokenRequestModel).enqueue(object : Callback<TokenResponse> {
            override fun onResponse(call: Call<TokenResponse>, response: Response<TokenResponse>) {
                if(response.code() == 200){
                    if (response.isSuccessful) {
                        // body()!! throws if a 200 reply arrives with no body; the 503 branch
                        // below uses ?. only for its message.
                        if(response.body()!!.code == 400){
                            (context as BaseActivity).dissmissDialog()
                            (context as BaseActivity).showToast("${response.body()!!.message}")
                        }else if(response.body()!!.code == 201){
                            (context as BaseActivity).dissmissDialog()
                            // Unlike login, a token body code of 201 calls tokenData.value and also
                            // shows the body message as a toast.
                            tokenData.value = response.body()
                            (context as BaseActivity).showToast("${response.body()!!.message}")
                        }else if(response.body()!!.code == 503){
                            (context as BaseActivity).dissmissDialog()
                            (context as BaseActivity).showToast("${response.body()?.message}")
                        }else{
                            // This branch does not dismiss the progress dialog, unlike the 400,
                            // 201 and 503 branches.
                            tokenData.value = response.body()
                        }
                    }else{
                        (context as BaseActivity).dissmissDialog()
                        (context as BaseActivity).showToast("${response.body()!!.message} Not success ")
                    }
                }else if(response.code() == 500){
                    (context as BaseActivity).dissmissDialog()
                    (context as BaseActivity).showToast("something went wrong please try again late")
                }else if(response.code() == 401){
                    (context as BaseActivity).dissmissDialog()
                    // Same session-expiry sequence as in getLogInData.
                    ApiResponseUtils.showSessionExpired(context.resources, R.string.sessionExpire, "getString(...)", context as BaseActivity, false).setRegister(false)
                    mPrefs.sessionOut = true
                    val intent = Intent(context, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)

                }else  {
                    (context as BaseActivity).dissmissDialog()
                    // Any other HTTP status is passed to showErrorResponse, and tokenData stays
                    // unset.
                    ApiResponseUtils.showErrorResponse(response,StringBuilder(),':',context as BaseActivity)

                }
            }
            // Unlike getLogInData, failures here go to ApiResponseUtils.handleFailure and do not
            // build their own toast text.
            override fun onFailure(call: Call<TokenResponse>, t: Throwable) {
                (context as BaseActivity).dissmissDialog()
                ApiResponseUtils.handleFailure(t,context as BaseActivity)
            }
        })
        // Returned straight away; it is filled only from the 200-status branches that set
        // tokenData.
        return tokenData
    }

    /**
     * Sends the new-IMEI login request. Its branches differ from getLogInData: body code 201 needs
     * no special case, and HTTP 201 gets its own toast.
     */
    fun getNewlogInIMEIData(loginRequestModel: NewIMEILoginRequestModel) : MutableLiveData<LoginResponse> {
        val logInData: MutableLiveData<LoginResponse> = ApiResponseUtils.createLiveData(context as BaseActivity)
        client.newLoginIMEI(loginRequestModel).enqueue(object : Callback<LoginResponse> {
            override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                // Here 201 is compared as an HTTP status (the "Invalid IMEI" branch below), not as
                // a body code as in getLogInData. Body code 400 is the only body code that stops
                // logInData.value from being called.
                if(ApiResponseUtils.checkResponseCode(call,"call",response,"response","get response") == 200){
                    if (response.isSuccessful) {
                        // With HTTP 200, body code 400 toasts the message; every other body code
                        // reaches the else branch and sets logInData.
                        if(response.body()!!.code == 400){
                            (context as BaseActivity).dissmissDialog()
                            (context as BaseActivity).showToast("${response.body()!!.message}")
                        }else{
                            if(response.body()?.data?.isPasswordChanged == false){
                                (context as BaseActivity).dissmissDialog()

                            }
                            // Set whether or not the dialog was dismissed just above.
                            logInData.value = response.body()
                        }
                    }
                }else if(response.code() == 201){
                    (context as BaseActivity).dissmissDialog()
                    (context as BaseActivity).showToast("Invalid IMEI number!!")
                }else if(response.code() == 500){
                    (context as BaseActivity).dissmissDialog()
                    (context as BaseActivity).showToast("something went wrong please try again late")
                }else if(response.code() == 401){
                    (context as BaseActivity).dissmissDialog()
                    // Same session-expiry sequence as the other inline handlers.
                    ApiResponseUtils.showSessionExpired(context.resources, R.string.sessionExpire, "getString(...)", context as BaseActivity, false).setRegister(false)
                    mPrefs.sessionOut = true
                    val intent = Intent(context, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)

                }else  {
                    (context as BaseActivity).dissmissDialog()
                    // Any other status, for example 404, goes to showErrorResponse. The dialog is
                    // dismissed first and logInData stays unset.
                    ApiResponseUtils.showErrorResponse(response,StringBuilder(),':',context as BaseActivity)

                }
            }
            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                (context as BaseActivity).dissmissDialog()
                // Failure handling is the same as for the token call: dismiss the dialog, then
                // call handleFailure.
                ApiResponseUtils.handleFailure(t,context as BaseActivity)
            }
        })
        return logInData
    }

    /**
     * Sends the unable-to-survey mark and returns the LiveData that receives the server's reply.
     */
    fun getMarkUnableToSurvey(markUnableToSurveyRequestModel: MarkUnableToSurveyRequestModel) : MutableLiveData<MarkUnableToSurveyResponse> {
        val markUnableToSurveyData: MutableLiveData<MarkUnableToSurveyResponse> = ApiResponseUtils.createLiveData(context as BaseActivity)
        client.markUnableToSurvey(markUnableToSurveyRequestModel).enqueue(object : Callback<MarkUnableToSurveyResponse>{
            override fun onResponse(
                call: Call<MarkUnableToSurveyResponse>,
                response: Response<MarkUnableToSurveyResponse>
            ) {
                // checkResponseCode runs before any branching, and the dialog is dismissed for every
                // status. In the login and token calls, dismissal happens per branch instead.
                ApiResponseUtils.checkResponseCode(call,"call",response,"response","get response")
                (context as BaseActivity).dissmissDialog()
                // Example: a 404 reply has already dismissed the dialog above, then falls through
                // to showErrorResponse, and markUnableToSurveyData is never set.
                if (response.code() == 200) {
                    if (response.isSuccessful) {
                        // Only HTTP 200 calls markUnableToSurveyData.value. With a 200 and no body,
                        // the argument is null, not a thrown exception.
                        markUnableToSurveyData.value = response.body()
                    }
                }else if(response.code() == 500){
                    (context as BaseActivity).showToast("something went wrong please try again late")
                }else if(response.code() == 401){
                    // Same session-expiry sequence, but no dissmissDialog is needed here because
                    // it already ran before the branching.
                    ApiResponseUtils.showSessionExpired(context.resources, R.string.sessionExpire, "getString(...)", context as BaseActivity, false).setRegister(false)
                    mPrefs.sessionOut = true
                    val intent = Intent(context, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)

                }else  {
                    // Covers every status other than 200, 500 and 401.
                    ApiResponseUtils.showErrorResponse(response,StringBuilder(),':',context as BaseActivity)

                }
            }

            override fun onFailure(call: Call<MarkUnableToSurveyResponse>, t: Throwable) {
                (context as BaseActivity).dissmissDialog()
                // The dialog is dismissed here as well, because onResponse is not called on
                // failure.
                ApiResponseUtils.handleFailure(t,context as BaseActivity)
            }
        })
        // Observers receive a value only for HTTP 200.
        return markUnableToSurveyData
    }


    /**
     * Takes no request body. The handling has the same shape as getMarkUnableToSurvey: dismiss
     * first, fill the LiveData only on 200, and treat 401 as session expiry.
     */
    fun getDeActiveUser() : MutableLiveData<BaseApiResponse> {
        val deActiveUserData: MutableLiveData<BaseApiResponse> = ApiResponseUtils.createLiveData(context as BaseActivity)
        client.getDeActiveUser().enqueue(object : Callback<BaseApiResponse>{
            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                // Runs before the dialog is dismissed and before any branching, for every status.
                ApiResponseUtils.checkResponseCode(call,"call",response,"response","get response")
                (context as BaseActivity).dissmissDialog()
                if (response.code() == 200) {
                    if (response.isSuccessful) {
                        // With a 200 reply that has no body, this sets null rather than throwing.
                        deActiveUserData.value = response.body()
                    }
                }else if(response.code() == 500){
                    (context as BaseActivity).showToast("something went wrong please try again late")

                }else if(response.code() == 401){
                    // Same session-expiry sequence as above.
                    ApiResponseUtils.showSessionExpired(context.resources, R.string.sessionExpire, "getString(...)", context as BaseActivity, false).setRegister(false)
                    mPrefs.sessionOut = true
                    val intent = Intent(context, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)

                }else  {
                    // Every other status is passed to showErrorResponse; deActiveUserData stays
                    // unset.
                    ApiResponseUtils.showErrorResponse(response,StringBuilder(),':',context as BaseActivity)

                }
            }

            // Dismisses the dialog, then passes the throwable to handleFailure; deActiveUserData
            // is never set.
            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                (context as BaseActivity).dissmissDialog()
                ApiResponseUtils.handleFailure(t,context as BaseActivity)
            }
        })
        return deActiveUserData
    }


    /**
     * Sends an exception log through addException. Even this reporting call dismisses the progress
     * dialog and, on HTTP 401, restarts MainActivity in a cleared task.
     */
    fun getExceptions(exceptionLogModel: ExceptionLogModel) : MutableLiveData<BaseApiResponse> {
        val exceptionData: MutableLiveData<BaseApiResponse> = ApiResponseUtils.createLiveData(context as BaseActivity)
        client.addException(exceptionLogModel).enqueue(object : Callback<BaseApiResponse>{
            override fun onResponse(
                call: Call<BaseApiResponse>,
                response: Response<BaseApiResponse>
            ) {
                // checkResponseCode runs first, then the dialog is dismissed whatever the status.
                ApiResponseUtils.checkResponseCode(call,"call",response,"response","get response")
                (context as BaseActivity).dissmissDialog()
                if (response.code() == 200) {
                    if (response.isSuccessful) {
                        // Set only for HTTP 200; a missing body gives null.
                        exceptionData.value = response.body()
                    }
                }else if(response.code() == 500){
                    (context as BaseActivity).showToast("something went wrong please try again late")
                }else if(response.code() == 401){
                    // Same session-expiry sequence as the other handlers.
                    ApiResponseUtils.showSessionExpired(context.resources, R.string.sessionExpire, "getString(...)", context as BaseActivity, false).setRegister(false)
                    mPrefs.sessionOut = true
                    val intent = Intent(context, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)

                }else  {
                    // Statuses other than 200, 500 and 401 go to showErrorResponse.
                    ApiResponseUtils.showErrorResponse(response,StringBuilder(),':',context as BaseActivity)

                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                (context as BaseActivity).dissmissDialog()
                // On failure no value is set, so observers of exceptionData see nothing.
                ApiResponseUtils.handleFailure(t,context as BaseActivity)
            }
        })
        // Returned before the request completes, like every LiveData in this class.
        return exceptionData
    }

}
