/*
 * Robolectric tests of the login-side screens of MainActivity, run against the API that
 * TestSupport.startApi starts before each test. Each test launches the activity itself, or through
 * login(), which waits out the splash until the login screen's view exists. The tests then type
 * into fragment bindings and click buttons. They check results by polling the navigation
 * destination, the latest toast and values saved in mPrefs. Some tests also call
 * RetrofitBuilderNew.apiService directly to register users, read OTPs or confirm that the server
 * changed.
 */
package com.evtator.agristack.ui

import android.provider.Settings
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.evtator.agristack.R
import com.evtator.agristack.TestSupport
import com.evtator.agristack.TestSupport.waitFor
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.data.api.RetrofitBuilderNew
import com.evtator.agristack.data.apimodel.SignUpRequestModel
import com.evtator.agristack.data.apimodel.TokenRequestModel
import com.evtator.agristack.ui.activity.MainActivity
import com.evtator.agristack.ui.custom_model.ForgotPaaswordModel
import com.evtator.agristack.ui.main.fragment.auth.CreatePasswordFragment
import com.evtator.agristack.ui.main.fragment.auth.ForgotPasswordFragment
import com.evtator.agristack.ui.main.fragment.auth.LogInFragment
import com.evtator.agristack.ui.main.fragment.auth.SplashFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {
    private lateinit var activity: MainActivity
    /**
     * Destination reached after a successful login or a splash with a saved token.
     */
    private val home = R.id.personalDetailProfileFragment
    /**
     * Names of the cached JSON entries that must all be present in mPrefs after a password login.
     */
    private val lists = listOf("unitTypes", "currentSeason", "appConfig", "irrigationSources", "allPlotData", "crops",
        "cropStatuses", "unitsByVillage", "flexibleSurveyReasons", "cropCategories", "banks", "unableToSurveyReasons",
        "cropTypes", "cropVarieties", "irrigations", "seasons", "naTypes", "config", "years")

    @Before
    fun setUp() { TestSupport.startApi() }

    /**
     * Null while the nav controller has no current destination.
     */
    private fun dest() = TestSupport.nav(activity).currentDestination?.id
    /**
     * Null when no toast has been shown.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()
    private fun text(id: Int) = activity.getString(id)

    /** Starts the app with no saved token: the splash opens login. */
    private fun login(): LogInFragment {
        activity = TestSupport.launch()
        TestSupport.idleFor(SplashFragment.SPLASH_MILLIS)
        // The test waits for the view as well as the destination, because callers read the
        // fragment's binding right away.
        assertTrue(waitFor { dest() == R.id.logInFragment && TestSupport.current(activity)?.view != null })
        return TestSupport.current(activity) as LogInFragment
    }

    /**
     * Password login only; the mobile field is left untouched.
     */
    private fun logIn(screen: LogInFragment, name: String, password: String) = with(screen.binding) {
        edtUserName.setText(name)
        edtPassword.setText(password)
        btnLogin.performClick()
    }

    /** Registers a user on the stand-in that no other test needs (random mobile number). */
    private fun newUser(password: String?): SignUpRequestModel {
        // The number is "7" plus nine digits, since the range has no value below 100000000. For
        // example, 123456789 gives "7123456789", a ten-digit number.
        val mobile = "7" + (100000000..999999999).random()
        val user = SignUpRequestModel(role = "Surveyor", fullName = "Login Test", userName = "login$mobile", password = password, mobileNumber = mobile)
        // Registration must return code 200 before the test goes on. A null password is passed by
        // the create-password test.
        assertEquals(200, RetrofitBuilderNew.apiService.registerUser(user).execute().body()?.code)
        return user
    }

    /**
     * Code from the token endpoint, or null when the reply has no body.
     */
    private fun tokenCode(name: String?, password: String) =
        RetrofitBuilderNew.apiService.getToken(TokenRequestModel(name, password)).execute().body()?.code

    @Test
    fun firstStartOpensLoginWhereBlankFieldsSendNothing() {
        val screen = login()
        with(screen.binding) {
            // Both buttons are clicked with every field blank, so each of the three field errors
            // appears.
            btnLogin.performClick()
            btnMobileLogin.performClick()
            assertEquals(text(R.string.login_enter_user_name), edtUserName.error?.toString())
            assertEquals(text(R.string.login_enter_password), edtPassword.error?.toString())
            assertEquals(text(R.string.login_enter_mobile), edtMobile.error?.toString())
        }
        // A condition that never holds makes this a 300 ms pause, giving any stray request time to
        // toast before the test checks that none did.
        waitFor(300) { false }
        assertNull(toast())
        assertNull(mPrefs.token)
        assertEquals(R.id.logInFragment, dest())
    }

    @Test
    fun savedTokenSplashStoresSurveyDataAndOpensHome() {
        // The token is fetched directly so the splash finds one saved. The user, state and village
        // codes are set alongside it before launch.
        mPrefs.token = RetrofitBuilderNew.apiService.getToken(TokenRequestModel("surveyor1", "Survey@123")).execute().body()!!.data!!.token
        mPrefs.userId = 1
        mPrefs.stateCode = 27
        mPrefs.villageCode = 556001
        activity = TestSupport.launch()
        TestSupport.idleFor(SplashFragment.SPLASH_MILLIS)
        assertTrue(waitFor { dest() == home })
        // Each cached reply must hold a 200 code, not just be present.
        listOf("userPlotStatus", "config", "allPlotData").forEach { assertTrue(it, mPrefs.getJson(it)!!.contains("\"code\":200")) }
    }

    @Test
    fun loginSavesTokenAndEveryReferenceListThenOpensHome() {
        logIn(login(), "surveyor1", "Survey@123")
        assertTrue(waitFor { dest() == home })
        assertFalse(mPrefs.token.isNullOrEmpty())
        // Profile values the server returns for surveyor1.
        assertEquals(listOf(1, "Ramesh Patil", "9876543210", 556001), listOf(mPrefs.userId, mPrefs.fullName, mPrefs.mobileNumber, mPrefs.villageCode))
        lists.forEach { assertNotNull(it, mPrefs.getJson(it)) }
        // The cached plot data must include the user's village code 556001.
        assertTrue(mPrefs.getJson("allPlotData")!!.contains("556001"))
    }

    @Test
    fun mobileLoginOnThisDeviceOpensHome() {
        val screen = login()
        // ANDROID_ID is given a fixed value before the mobile login is clicked.
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, "device-login-test")
        screen.binding.edtMobile.setText("9876543210")
        screen.binding.btnMobileLogin.performClick()
        assertTrue(waitFor { dest() == home })
        assertEquals("surveyor1", mPrefs.userName)
        assertEquals(200, RetrofitBuilderNew.apiService.getConfig().execute().body()?.code)
    }

    @Test
    fun forgotPasswordResetsWithTheOtpAndTheNewPasswordLogsIn() {
        val user = newUser("Start@123")
        login().binding.btnForgotPassword.performClick()
        TestSupport.idle()
        val screen = TestSupport.current(activity) as ForgotPasswordFragment
        with(screen.binding) {
            // An unregistered number comes first: a toast appears and the reset layout stays
            // hidden.
            edtMobile.setText("6000000001")
            btnSendOtp.performClick()
            assertTrue(waitFor { toast() == "Mobile number is not registered" })
            assertEquals(View.GONE, layoutReset.visibility)
            edtMobile.setText(user.mobileNumber)
            btnSendOtp.performClick()
            assertTrue(waitFor { layoutReset.visibility == View.VISIBLE })
            // The test reads the SMS: a fresh OTP from the stand-in replaces the one just sent.
            val otp = RetrofitBuilderNew.apiService.usercheckMobileExist(ForgotPaaswordModel(user.mobileNumber)).execute().body()!!.data!!.otp
            edtOtp.setText(otp)
            edtNewPassword.setText("Reset@456")
            btnReset.performClick()
        }
        // A successful reset returns to login, and the test waits for the view so the binding can
        // be used.
        assertTrue(waitFor { dest() == R.id.logInFragment && TestSupport.current(activity)?.view != null })
        assertEquals("Password reset successfully", toast())
        // The new password must log in the user registered at the start.
        logIn(TestSupport.current(activity) as LogInFragment, user.userName!!, "Reset@456")
        assertTrue(waitFor { dest() == home })
    }

    @Test
    fun createPasswordRefusesMismatchAndRuleBreakingThenChangesItOnTheServer() {
        // The user is created without a password. Its name and mobile are stored in mPrefs before
        // launch, so the create-password screen acts for this user.
        val user = newUser(null)
        mPrefs.userName = user.userName
        mPrefs.mobileNumber = user.mobileNumber
        activity = TestSupport.launch()
        val screen = TestSupport.open(activity, R.id.createPasswordFragment) as CreatePasswordFragment
        with(screen.binding) {
            edtNewPassword.setText("Good@1234")
            edtConfirmPassword.setText("Good@1235")
            // Submit with two entries that differ puts the mismatch error on the confirm field.
            btnSubmit.performClick()
            assertEquals(text(R.string.login_password_mismatch), edtConfirmPassword.error?.toString())
            // The entries match but break the password rules. The rules error shows, and no toast
            // within 300 ms shows that nothing was sent.
            edtNewPassword.setText("password1")
            edtConfirmPassword.setText("password1")
            btnCreate.performClick()
            assertEquals(text(R.string.login_password_rules_text), edtNewPassword.error?.toString())
            waitFor(300) { false }
            assertNull(toast())
            edtNewPassword.setText("Good@1234")
            edtConfirmPassword.setText("Good@1234")
            btnCreate.performClick()
        }
        assertTrue(waitFor { dest() == R.id.logInFragment })
        // The server now issues a token for the new password.
        assertEquals(200, tokenCode(user.userName, "Good@1234"))
    }

    @Test
    fun createPasswordTogglesShowsRulesAndCancelAndBackClose() {
        activity = TestSupport.launch()
        var screen = TestSupport.open(activity, R.id.createPasswordFragment) as CreatePasswordFragment
        with(screen.binding) {
            // A second click masks the field again.
            btnToggleNew.performClick()
            assertFalse(edtNewPassword.transformationMethod is PasswordTransformationMethod)
            assertEquals(text(R.string.login_hide), btnToggleNew.text.toString())
            btnToggleNew.performClick()
            assertTrue(edtNewPassword.transformationMethod is PasswordTransformationMethod)
            btnToggleConfirm.performClick()
            assertFalse(edtConfirmPassword.transformationMethod is PasswordTransformationMethod)
            btnRules.performClick()
            assertEquals(text(R.string.login_password_rules_text), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
            btnCancel.performClick()
        }
        // Cancel pops back to the splash, the destination beneath the opened screen.
        assertEquals(R.id.splashFragment, dest())
        screen = TestSupport.open(activity, R.id.createPasswordFragment) as CreatePasswordFragment
        screen.binding.btnBack.performClick()
        assertEquals(R.id.splashFragment, dest())
    }

    @Test
    fun languageDialogSavesAndSendsTheChoice() {
        login().binding.btnLanguage.performClick()
        // Item 1 of the language dialog saves "mr" and sends it, which the toast confirms.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        assertEquals("mr", mPrefs.language)
        assertTrue(waitFor { toast() == "Language updated" })
    }

    @Test
    fun wrongPasswordShowsTheServerMessage() {
        logIn(login(), "surveyor1", "Wrong@123")
        assertTrue(waitFor { toast() == "Invalid user name or password" })
        // A refused login leaves the token unset and stays on the login screen.
        assertNull(mPrefs.token)
        assertEquals(R.id.logInFragment, dest())
    }

    @Test
    fun userWhoNeverChangedThePasswordGoesToCreatePassword() {
        // The server treats this account as never having changed its password. Login stores its
        // name and mobile and opens create-password instead of home.
        logIn(login(), "newsurveyor", "Welcome@123")
        assertTrue(waitFor { dest() == R.id.createPasswordFragment })
        assertEquals(listOf("newsurveyor", "9123456780"), listOf(mPrefs.userName, mPrefs.mobileNumber))
    }
}
