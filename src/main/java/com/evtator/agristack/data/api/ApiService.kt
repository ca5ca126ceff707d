// Retrofit declaration of the survey REST API; paths are relative to RetrofitBuilder.baseUrl.
package com.evtator.agristack.data.api

import com.evtator.agristack.data.apimodel.*
import com.evtator.agristack.ui.custom_model.*
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Each method returns an unstarted Call: nothing is sent until execute() or enqueue() runs, and
 * one Call runs only once. Which client made the instance decides the headers:
 * RetrofitBuilder.apiService adds none, and RetrofitBuilderNew.apiService adds the saved token.
 */
interface ApiService {
    /**
     * This request alone changes nothing on the device; storing the returned token in mPrefs is
     * left to the caller.
     */
    @POST("api/auth/token") fun getToken(@Body request: TokenRequestModel): Call<TokenResponse>
    /**
     * Returns the same LoginResponse as newLoginIMEI, whose LoginData fields line up with the
     * Prefs setters.
     */
    @POST("api/auth/login") fun loginAgri(@Body request: LoginRequestModel): Call<LoginResponse>
    /**
     * Gets the same reply type as loginAgri but sends a mobile number and a device id instead of a
     * user name and password.
     */
    @POST("api/auth/login-device") fun newLoginIMEI(@Body request: NewIMEILoginRequestModel): Call<LoginResponse>
    @POST("api/auth/logout") fun userLogout(@Body request: UserLogoutModel): Call<LogOutApiResponse>
    /**
     * The reply's data is a LoginData, the same payload as login.
     */
    @POST("api/auth/register") fun registerUser(@Body request: SignUpRequestModel): Call<SurveyDetailResponse>
    @POST("api/auth/language") fun updateLanguage(@Body request: UpdateLanguageReqModel): Call<BaseApiResponse>
    /**
     * Sends no body or query, so only headers such as Authorization carry any user identity.
     */
    @POST("api/user/deactivate") fun getDeActiveUser(): Call<BaseApiResponse>
    /**
     * These existence checks each reply with a VerificationData of isExist and isValid.
     */
    @POST("api/user/check-mobile") fun checkMobileExist(@Body request: MobileVerificationReq): Call<MobileVerificationResponse>
    @POST("api/user/check-email") fun checkEmailExist(@Body request: EmailVerificationReq): Call<MobileVerificationResponse>
    @POST("api/user/check-aadhaar") fun checkAadhaarExist(@Body request: AdharCardInputModel): Call<AadhaarVerificationResponse>
    /**
     * The Aadhaar number goes in the URL query string, not in a JSON body.
     */
    @GET("api/user/validate-aadhaar") fun validateAadhaarNumber(@Query("aadhaarNumber") aadhaarNumber: String): Call<AadhaarVerificationResponse>
    /**
     * Both password calls send the same ForgotPaaswordModel body, but the check replies with
     * OtpData and the reset with a plain String.
     */
    @POST("api/password/check-mobile") fun usercheckMobileExist(@Body request: ForgotPaaswordModel): Call<CheckMobileExistResponse>
    @POST("api/password/forgot") fun userForgotPassword(@Body request: ForgotPaaswordModel): Call<ForgotPasswordApiResponse>
    @POST("api/password/change") fun userChangePassword(@Body request: ChangePasswodModel): Call<BaseApiResponse>
    /**
     * getOTP is overloaded and Kotlin picks the endpoint by argument type: a RequestOTPModel posts
     * to api/otp/request, and a GetOTPModel posts to api/otp/send.
     */
    @POST("api/otp/request") fun getOTP(@Body request: RequestOTPModel): Call<RequestOTPResponse>
    @POST("api/otp/send") fun getOTP(@Body request: GetOTPModel): Call<GetOTPResponse>
    /**
     * Uses the same GetOTPModel body as the api/otp/send overload of getOTP.
     */
    @POST("api/otp/verify") fun verifyOTP(@Body request: GetOTPModel): Call<VerifyOTPResponse>

    /**
     * The narrower lists take the parent LGD codes as query parameters; for example,
     * getTalukaList(27, 5) requests api/master/talukas?stateCode=27&districtCode=5.
     */
    @GET("api/master/states") fun getStateList(): Call<StateResponse>
    @GET("api/master/districts") fun getDistrictList(@Query("stateCode") stateCode: Int): Call<DistrictResponse>
    @GET("api/master/talukas") fun getTalukaList(@Query("stateCode") stateCode: Int, @Query("districtCode") districtCode: Int): Call<TalukaResponse>
    @GET("api/master/villages") fun getVillageList(
        @Query("stateCode") stateCode: Int, @Query("districtCode") districtCode: Int, @Query("talukaCode") talukaCode: Int
    ): Call<VillageResponse>
    @GET("api/master/banks") fun getBankList(): Call<BankResponse>
    @GET("api/master/config") fun getConfig(): Call<ConfigResponse>
    /**
     * Replies with the same ConfigResponse as getConfig, but takes a POST body.
     */
    @POST("api/master/config-by-surveyor") fun getCropSurveyConfigBySurveyor(@Body request: CropSurveyConfigBySurveyorModel): Call<ConfigResponse>
    @GET("api/master/irrigations") fun getIrrigation(): Call<IrrigationResponse>
    @GET("api/master/irrigation-sources") fun getIrrigationSourceList(): Call<IrrigationSourceResponse>
    @GET("api/master/ekyc-data") fun getEkycData(): Call<EkycGetDataModel>
    @GET("api/master/crop-categories") fun getCropCategoryDetail(): Call<CropCategoryResponse>
    @GET("api/master/crops") fun getCropListDetails(): Call<CropResponse>
    @GET("api/master/crop-varieties") fun getCropVarietyDetails(): Call<CropVarietyResponse>
    @GET("api/master/crop-types") fun getCropTypeList(): Call<CropTypeResponse>
    @GET("api/master/crop-statuses") fun getCropStatusList(): Call<CropStatusResponse>
    @GET("api/master/na-types") fun getNATypeList(): Call<NATypeResponse>
    @GET("api/master/seasons") fun getSeason(): Call<SeasonResponse>
    @GET("api/master/current-season") fun getCurrentSeason(): Call<CurrentSeasonResponse>
    @GET("api/master/unit-types") fun getUnitTypeList(): Call<UnitTypeResponse>
    /**
     * Units are fetched per village, with villageCode in the query.
     */
    @GET("api/master/units") fun getUnit(@Query("villageCode") villageCode: Int): Call<UnitNameByVillageResponse>
    @GET("api/master/years") fun getYearList(): Call<YearResponse>
    @GET("api/master/unable-to-survey-reasons") fun getUnableToSurveyReasonList(): Call<UnableToSurveyReasonResponse>
    @GET("api/master/flexible-survey-reasons") fun getFlexibleSurveyReasons(): Call<FlexibleSurveyResponse>

    /**
     * getAllPlotData and getUserPlotStatus share one request body: the first returns the plot
     * list, the second the per-status counts.
     */
    @POST("api/survey/all-plot-data") fun getAllPlotData(@Body request: GetAllPlotDataRequestModel): Call<AllPlotDataResponse>
    @POST("api/survey/plot-status") fun getUserPlotStatus(@Body request: GetAllPlotDataRequestModel): Call<UsePlotStatusResponse>
    @POST("api/survey/availability") fun surveyorAvailability(@Body request: SurveyAvailabilityModel): Call<SurveyorAvailabilityResponse>
    @POST("api/survey/unable-to-survey") fun markUnableToSurvey(@Body request: MarkUnableToSurveyRequestModel): Call<MarkUnableToSurveyResponse>
    /**
     * The reply keeps plotId and ioStatus at the top level, beside code and message, rather than
     * under data.
     */
    @POST("api/survey/io-status") fun getIOSurveyDetailsStatus(@Body request: GetIOUploadePlotStatusRequest): Call<GetUpdateIOStatus>
    @POST("api/survey/io-status/update") fun updateIOStatus(@Body request: UpdateIOStatusRequest): Call<BaseApiResponse>
    @POST("api/survey/village-distance") fun getVillageWiseDistance(@Body request: VillageLgdCodesModel): Call<VillageWiseDistanceResponse>
    @POST("api/log/exception") fun addException(@Body request: ExceptionLogModel): Call<BaseApiResponse>
    @GET("api/segment/info") fun getSegmentInfoData(): Call<SegmentDataResponse>
    @POST("api/segment/by-location") fun getSegmentsByLocation(@Body request: GetSegmentDataByNearByModel): Call<SegmentBySurveyResponse>
    @POST("api/segment/by-survey-number") fun getSegmentsBySurveyNumber(@Body request: GetSegmentBySurveyRequestModel): Call<SegmentBySurveyResponse>
    /**
     * The body is a JSON array with one element per owner, so an empty list sends [].
     */
    @POST("api/segment/owners") fun addSegmentsDetails(@Body request: List<SegmentOwnersRequest>): Call<MarkUnableToSurveyResponse>

    /**
     * The Aadhaar number travels in the query string for each of these GET calls.
     */
    @GET("api/ekyc/validate-aadhaar") fun getValidateAadhar(@Query("aadhaarNumber") aadharNumber: String): Call<ValidateAadharResponse>
    @GET("api/ekyc/request-otp") fun requestEKycOtp(@Query("aadhaarNumber") aadharNumber: String): Call<RequestEkycOtpModel>
    /**
     * The face route and the OTP route both end in the same EkycData reply.
     */
    @POST("api/ekyc/face") fun requestEkycDataByFace(@Body request: FaceAuthReq): Call<GetEKYCDataValidateOTPModel>
    /**
     * Takes a txnId and an otp, the same two fields that EkycOtpData from requestEKycOtp carries.
     */
    @POST("api/ekyc/validate-otp") fun validateOtpAndGetEkycData(@Body request: ValidateOtpAndGetEkycDataRequestDAO): Call<GetEKYCDataValidateOTPModel>
    /**
     * The body is typed Any, so Gson writes whatever object is passed using its runtime class.
     */
    @POST("api/ekyc/farmer-details") fun getFarmerEkycDetails(@Body request: Any): Call<GetFarmerEKYCModel>
    @POST("api/ekyc/esign") fun getEsignRequestXml(@Body request: RequestGetESIGN): Call<GetESIGNResponseModel>
    @GET("api/ekyc/by-aadhaar") fun getDataByAadhar(@Query("aadhaarNumber") aadharNumber: String): Call<GetDataByAadharResponse>
    @POST("api/ekyc/check-mobile-duplication") fun checkFarmerEkycMobileNumberDuplication(@Body request: RequestCheckNumberDuplicationModel): Call<CheckNumberDuplicationModel>
    @POST("api/profile/photo") fun getViewFarmerPhoto(@Body request: RequestFarmerPhotoModel): Call<ViewFarmerPhotoModel>
    /**
     * Takes no parameters, so only the request headers can say whose info comes back.
     */
    @GET("api/profile/my-info") fun getViewMyInfoDetails(): Call<ViewMyInfoResponseModel>
}
