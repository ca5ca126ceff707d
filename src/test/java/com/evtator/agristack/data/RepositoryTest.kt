/*
 * Exercises the repositories two ways. The first tests make real calls to the API stub server,
 * signing in through token or newUser. They read each LiveData reply with await, ok and data,
 * which run the main looper until a value lands. The later tests swap a repository's client for
 * one aimed at MockWebServer with one queued reply. They then check the shared handling of 500,
 * 401, other statuses and failures: the toast, the session alert and restart intent, and the
 * progress dialog.
 */
package com.evtator.agristack.data

import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import com.evtator.agristack.R
import com.evtator.agristack.TestSupport
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.data.api.ApiService
import com.evtator.agristack.data.api.RetrofitBuilderNew
import com.evtator.agristack.data.apimodel.*
import com.evtator.agristack.data.repository.*
import com.evtator.agristack.ui.activity.MainActivity
import com.evtator.agristack.ui.base.BaseActivity
import com.evtator.agristack.ui.custom_model.*
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.*
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Every repository call against the API stand-in, then the shared reply branches against MockWebServer. */
@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    /**
     * JUnit creates a new test object per test, so each test gets its own activity, which the
     * repositories are given.
     */
    private lateinit var a: BaseActivity

    @Before
    fun setUp() {
        TestSupport.startApi()
        a = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
    }

    private fun <T> await(live: LiveData<out T>): T {
        // Fails with "no reply" when no value arrives within waitFor's ten-second default.
        assertTrue("no reply", TestSupport.waitFor { live.value != null })
        return live.value!!
    }

    /**
     * Checks the code field inside the body, separate from the HTTP status, and shows the server's
     * message when it fails.
     */
    private fun <T : BaseApiResponse?> ok(live: LiveData<out T>): T = await(live).also { assertEquals(it!!.message, 200, it.code) }

    /**
     * A null body or null data throws here rather than at the caller's assertion.
     */
    private fun <D> data(live: LiveData<out MainBaseResponse<D>?>): D = ok(live)!!.data!!

    private fun token(user: String = "surveyor1", password: String = "Survey@123"): String {
        // The old token is cleared before asking and replaced by the new one afterwards. execute()
        // runs the call on the test thread, so nothing needs to wait.
        mPrefs.token = null
        return RetrofitBuilderNew.apiService.getToken(TokenRequestModel(user, password)).execute().body()!!.data!!.token!!
            .also { mPrefs.token = it }
    }

    /** Registers a fresh user (the stand-in keeps state for the whole JVM) and signs in as it. */
    private fun newUser(password: String = "Start@1234"): LoginData {
        // A 7 plus nine random digits gives ten digits, for example 7123456789 with user name
        // u7123456789; random numbers keep repeated registrations in one JVM apart.
        val mobile = "7" + (100_000_000..999_999_999).random()
        val user = data(LoginFragmentRepository(a).getSignUp(SignUpRequestModel(fullName = "Test User", userName = "u$mobile", password = password, mobileNumber = mobile)))
        token(user.userName!!, password)
        return user
    }

    @Test
    fun loginAndToken() {
        val r = LoginFragmentRepository(a)
        assertFalse(data(r.getTokenData(TokenRequestModel("surveyor1", "Survey@123"), true)).token.isNullOrEmpty())
        assertEquals("Ramesh Patil", data(r.getLogInData(LoginRequestModel("surveyor1", "Survey@123", "dev"))).fullName)
        assertEquals("Farmer", data(r.getNewlogInIMEIData(NewIMEILoginRequestModel("9988776655", "device-farmer1"))).role)
    }

    @Test
    fun referenceLists() {
        token()
        val r = LoginFragmentRepository(a)
        val lists = listOf<LiveData<out BaseApiResponse?>>(r.getIrrigationList(), r.getIrrigationSourceList(), r.getCropCategoryList(), r.getCropList(),
            r.getCropVarietyList(), r.getEkycData(), r.getCropTypeList(), r.getCropStatusList(), r.getNATypeList(), r.getSeasonList(),
            r.getUnableToSurveyReasonList(), r.getUnitTypeList(), r.getYearList(), r.getBankList(), SplashFragmentRepository(a).getFlexibleSurveyReasons())
        // Each reply is cast to MainBaseResponse to reach data as a list, and every list must be
        // non-empty; the flexible-survey reasons come from the splash repository.
        lists.forEach { assertTrue(((ok(it) as MainBaseResponse<*>).data as List<*>).isNotEmpty()) }
        assertEquals("Kharif", data(r.getCurrentSeason()).name)
        assertEquals("1.0", data(r.getConfigData()).appVersion)
    }

    @Test
    fun splashPlotsAndSegments() {
        token()
        val s = SplashFragmentRepository(a)
        val l = LoginFragmentRepository(a)
        val village = GetAllPlotDataRequestModel(1, 556001, 1, 2)
        // The same request goes through both repositories, and both must return the same counts.
        assertEquals(4, data(s.getUserPlotStatus(village)).totalPlots)
        assertEquals(4, data(l.getUserPlotStatus(village)).totalPlots)
        assertEquals(4, data(s.getAllPlotData(village)).size)
        assertEquals(4, data(l.getAllPlotData(village)).size)
        assertEquals(2, data(l.getUnitByVillage(556001)).size)
        assertEquals(50, data(s.getCropSurveyConfigBySurveyor(CropSurveyConfigBySurveyorModel(1, 27, 1, 2))).maxDistanceInMeter)
        assertEquals(3, data(s.getSegmentInformationData(556001)).size)
        assertEquals(1001, data(s.getSegmentInformationByLocation(GetSegmentDataByNearByModel(18.5801, 73.9779, 500.0), false))[0].segmentId)
        assertEquals(2, data(s.getSegmentInformationBySurveyData(GetSegmentBySurveyRequestModel(556001, "45"), true)).size)
        // Distances come back in the order of the requested codes.
        val distances = data(s.getVillageWiseDistance(VillageLgdCodesModel(listOf(556001, 556002), 18.5793, 73.9787)))
        assertEquals(listOf(556001, 556002), distances.map { it.villageLgdCode })
        // The first distance must be within 0.5 of zero for these coordinates.
        assertEquals(0.0, distances[0].distanceInMeter!!, 0.5)
        assertEquals(1, data(s.addSegmentInformationData(listOf(SegmentOwnersRequest(1002, "Test Owner", 0.4, "9000000001")))))
    }

    @Test
    fun otpEmailMobileAndAadhaarChecks() {
        val mobile = "8" + (100_000_000..999_999_999).random()
        assertEquals(6, data(ContactDetailsFragmentRepository(a).getOTP(RequestOTPModel(mobile))).otp!!.length)
        val r = OTPRepository(a)
        // The OTP issued for the number is passed straight back to verifyOTP, which must accept
        // it.
        val otp = data(r.getOTP(GetOTPModel(mobile))).otp
        assertEquals(true, data(r.verifyOTP(GetOTPModel(mobile, otp = otp))).isValid)
        assertEquals(true, data(r.verificationEmail(EmailVerificationReq("surveyor1@agristack.test"))).isExist)
        assertEquals(true, data(r.verificationMobile(MobileVerificationReq("9876543210"))).isExist)
        assertEquals(false, data(r.checkAadhaarExist(AdharCardInputModel("567890123456"))).isExist)
        assertEquals(true, data(r.verificationAadhaar("567890123456")).isValid)
    }

    @Test
    fun ekycAndEsign() {
        val r = AadharDetailsFragmentRepository(a)
        val aadhaar = "567890123456"
        assertEquals(true, data(r.getValidateAadharNumber(aadhaar)).isValid)
        val otp = data(r.requestEKycOtp(aadhaar))
        // txnId and otp from the eKYC OTP request carry into the validation call.
        assertEquals("Anita Deshmukh", data(r.validateOtpAndGetEkycData(ValidateOtpAndGetEkycDataRequestDAO(aadhaar, otp.txnId, otp.otp))).name)
        assertEquals("1992-06-15", data(r.requestEkycDataByFace(FaceAuthReq(aadhaar, "face-image"))).dob)
        assertEquals(aadhaar, data(r.getFarmerEkycDetails()).aadhaarNumber)
        // The XML must hold the number masked down to its last four digits.
        assertTrue(data(r.getEsignRequestXml(RequestGetESIGN(aadhaar, "form"))).requestXml!!.contains("XXXXXXXX3456"))
        assertEquals("9011223344", data(r.getDataByAadharNumber(aadhaar)).mobileNumber)
        assertEquals(false, data(r.checkFarmerEkycMobileNumberDuplication(RequestCheckNumberDuplicationModel("9011223344", aadhaar))).isExist)
    }

    @Test
    fun passwords() {
        // A fresh user, so that changing passwords leaves the shared surveyor1 sign-in of the
        // other tests untouched.
        val user = newUser()
        ok(ChangePasswordRepository(a).getChangePassword(ChangePasswodModel(user.userName, null, "Start@1234", "Next@12345", "Next@12345")))
        val f = ForgotPasswordRepository(a)
        // The forgot-password call needs the OTP that the mobile check returns.
        val otp = data(f.getCheckMobilleexistRepository(ForgotPaaswordModel(user.mobileNumber))).otp
        assertEquals(user.userName, data(f.getForgotPassword(ForgotPaaswordModel(user.mobileNumber, otp, "Third@1234", "Third@1234"))))
        // Signing in with the third password shows the last change took effect.
        assertFalse(token(user.userName!!, "Third@1234").isEmpty())
    }

    @Test
    fun dashboard() {
        token()
        val r = HomeDashboardFragmentRepository(a)
        assertFalse(data(r.getViewFarmerPhoto(RequestFarmerPhotoModel(3))).photo.isNullOrEmpty())
        assertEquals("Wagholi", data(r.getViewMyInfoDetails()).villageName)
    }

    @Test
    fun logoutEndsTheToken() {
        token()
        assertEquals("surveyor1", data(LogoutRepository(a).getLogout(UserLogoutModel(1, "dev"))))
        // A raw execute() call, so the 401 comes back as a code instead of going through the
        // session-expired handling.
        assertEquals(401, RetrofitBuilderNew.apiService.getConfig().execute().code())
    }

    @Test
    fun languageReachesTheServer() {
        val user = newUser()
        // The new language is then read back through a fresh sign-in.
        assertEquals("Language updated", ok(LanguageRepository(a).updateLanguage(UpdateLanguageReqModel(user.userId, "hi")))!!.message)
        assertEquals("hi", data(LoginFragmentRepository(a).getLogInData(LoginRequestModel(user.userName, "Start@1234"))).language)
    }

    @Test
    fun surveyCallsAndDeactivate() {
        // A fresh user, since the test ends by deactivating it.
        val user = newUser()
        val r = LoginFragmentRepository(a)
        assertEquals(1, data(r.getMarkUnableToSurvey(MarkUnableToSurveyRequestModel(201, 2, "test"))))
        ok(r.getExceptions(ExceptionLogModel(user.userId, "RepositoryTest", "boom")))
        ok(r.updateIOStatus(UpdateIOStatusRequest(202, "UPLOADED")))
        // The status written by updateIOStatus is read back.
        assertEquals("UPLOADED", ok(r.getSurveyDetails(GetIOUploadePlotStatusRequest(202)))!!.ioStatus)
        assertEquals(false, data(r.getSurveyorAvailabilityData(SurveyAvailabilityModel(user.userId, false))))
        assertEquals("User deactivated", ok(r.getDeActiveUser()).message)
        assertEquals(401, RetrofitBuilderNew.apiService.getConfig().execute().code())
    }

    /**
     * Each test object gets its own server and reply queue; server.url starts the server on first
     * use.
     */
    private val server = MockWebServer()

    /**
     * runCatching keeps a failing shutdown, such as one after the failure test has already stopped
     * the server, from failing the test.
     */
    @After
    fun tearDown() { runCatching { server.shutdown() } }

    /** A client that talks to MockWebServer, queued with one reply. */
    private fun mockedClient(reply: MockResponse?): ApiService {
        // Replies are served in queue order, one per request; null queues nothing, for the failure
        // test.
        reply?.let { server.enqueue(it) }
        // callbackExecutor posts Retrofit callbacks to the main looper, where setValue is allowed
        // and waitFor's idle() runs them.
        return Retrofit.Builder().baseUrl(server.url("/")).client(OkHttpClient()).addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }.build().create(ApiService::class.java)
    }

    /**
     * Only the client is replaced, so the repository's own reply handling runs against
     * MockWebServer.
     */
    private fun mocked(reply: MockResponse?) = ChangePasswordRepository(a).apply { client = mockedClient(reply) }

    private fun toastAfter(live: LiveData<*>): String {
        assertTrue(TestSupport.waitFor { ShadowToast.getTextOfLatestToast() != null })
        // The LiveData must still be null, since no branch other than 200 sets it.
        assertNull(live.value)
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun status500ShowsToast() {
        val live = mocked(MockResponse().setResponseCode(500)).getChangePassword(ChangePasswodModel())
        assertEquals("something went wrong please try again late", toastAfter(live))
    }

    @Test
    fun status401EndsSession() {
        // Each unauthorized() builds a client and queues one 401, and each lambda sends one
        // request, so replies and requests pair up in order.
        val unauthorized = { mockedClient(MockResponse().setResponseCode(401)) }
        val aadhar = { AadharDetailsFragmentRepository(a).apply { client = unauthorized() } }
        val dashboard = { HomeDashboardFragmentRepository(a).apply { client = unauthorized() } }
        listOf<() -> Unit>(
            { mocked(MockResponse().setResponseCode(401)).getChangePassword(ChangePasswodModel()) },
            { ContactDetailsFragmentRepository(a).apply { client = unauthorized() }.getOTP(RequestOTPModel("9000000001")) },
            { dashboard().getViewFarmerPhoto(RequestFarmerPhotoModel(3)) },
            { dashboard().getViewMyInfoDetails() },
            { aadhar().getValidateAadharNumber("567890123456") },
            { aadhar().requestEKycOtp("567890123456") },
            { aadhar().requestEkycDataByFace(FaceAuthReq("567890123456", "face-image")) },
            { aadhar().validateOtpAndGetEkycData(ValidateOtpAndGetEkycDataRequestDAO("567890123456", "t", "1")) },
            { aadhar().getFarmerEkycDetails() },
            { aadhar().getEsignRequestXml(RequestGetESIGN("567890123456", "form")) },
            { aadhar().getDataByAadharNumber("567890123456") },
            { aadhar().checkFarmerEkycMobileNumberDuplication(RequestCheckNumberDuplicationModel("9011223344", "567890123456")) },
        ).forEachIndexed { i, call ->
            ShadowAlertDialog.reset()
            // The alert shadow and sessionOut are reset so each round sees only its own call; the
            // index in the message names the call that failed.
            mPrefs.sessionOut = false
            call()
            assertTrue("call $i", TestSupport.waitFor { ShadowAlertDialog.getLatestAlertDialog() != null })
            assertEquals(a.getString(R.string.sessionExpire), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
            assertTrue(mPrefs.sessionOut)
            // nextStartedActivity takes the intent off the queue, so the next round checks its own
            // restart.
            val intent = shadowOf(a).nextStartedActivity
            assertEquals(MainActivity::class.java.name, intent.component!!.className)
            // Exact equality: no flag beyond NEW_TASK and CLEAR_TASK may be set.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.flags)
        }
    }

    @Test
    fun otherStatusShowsErrorBody() {
        val live = mocked(MockResponse().setResponseCode(422).setBody("""{"message":"Password change is locked"}""")).getChangePassword(ChangePasswodModel())
        // The status code, the ':' separator, a space, then the JSON message.
        assertEquals("422: Password change is locked", toastAfter(live))
    }

    @Test
    fun networkFailureShowsMessageAndDismissesDialog() {
        val r = mocked(null)
        // mockedClient already started the server through server.url, so stopping it leaves a base
        // URL whose connection is refused, and the call takes the failure path.
        server.shutdown()
        // Shown first so the test can see the failure path close it.
        a.showDialog()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Poor internet connection. Please check your network and try again later", toastAfter(r.getChangePassword(ChangePasswodModel())))
        assertFalse(dialog.isShowing)
    }
}
