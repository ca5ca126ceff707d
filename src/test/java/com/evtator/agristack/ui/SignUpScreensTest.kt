/*
 * Robolectric tests of the sign-up flow in MainActivity: role, name, mobile, e-mail, Aadhaar,
 * address and bank details. walk opens the first step and runs an ordered map of per-screen
 * actions. It waits for each destination and returns the fragment of the requested step, which the
 * test then exercises. OTPs come from a second API request or from the e-mail fragment's sentOtp.
 * registered posts raw JSON to the check endpoints to confirm what the final submit stored.
 */
package com.evtator.agristack.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListPopupWindow
import androidx.fragment.app.Fragment
import com.evtator.agristack.R
import com.evtator.agristack.TestSupport
import com.evtator.agristack.TestSupport.waitFor
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.data.api.RetrofitBuilder
import com.evtator.agristack.data.apimodel.RequestOTPModel
import com.evtator.agristack.ui.activity.MainActivity
import com.evtator.agristack.ui.main.fragment.auth.BankDetailFragment
import com.evtator.agristack.ui.main.fragment.auth.EmailFragment
import com.evtator.agristack.ui.main.fragment.auth.LinkMobileNumberFragment
import com.evtator.agristack.ui.main.fragment.auth.ManuallyAdharCardFragment
import com.evtator.agristack.ui.main.fragment.auth.PermanentAddressFragment
import com.evtator.agristack.ui.main.fragment.auth.ScanAdharCardFragment
import com.evtator.agristack.ui.main.fragment.auth.SurveyorFarmerSignUpFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.net.HttpURLConnection
import java.net.URL

/** The sign-up steps from MainActivity against the API stand-in, each test walking the flow from its first step. */
@RunWith(RobolectricTestRunner::class)
class SignUpScreensTest {
    private lateinit var a: MainActivity

    @Before
    fun setUp() {
        TestSupport.startApi()
        a = TestSupport.launch()
    }

    private fun str(id: Int) = a.getString(id)
    /**
     * The non-null assertion fails at once if the id is not in the fragment's view.
     */
    private fun edit(f: Fragment, id: Int) = f.requireView().findViewById<EditText>(id)!!
    private fun type(f: Fragment, id: Int, text: String) = edit(f, id).setText(text)
    private fun click(f: Fragment, id: Int) {
        f.requireView().findViewById<View>(id)!!.performClick()
        // The test idles after each click so that posted work and navigation run.
        TestSupport.idle()
    }
    private fun dest() = TestSupport.nav(a).currentDestination?.id
    /**
     * Waits until the destination matches and its fragment has a view, then returns that fragment.
     */
    private fun at(id: Int): Fragment {
        assertTrue(waitFor { dest() == id && TestSupport.current(a)?.view != null })
        return TestSupport.current(a)!!
    }
    /** Runs [action] and waits for [text] to be toasted. */
    private fun toasts(text: String, action: () -> Unit) {
        // The reset stops an earlier toast with the same text from satisfying the wait.
        ShadowToast.reset()
        action()
        // On failure, the message shows the latest toast text.
        assertTrue("no toast \"$text\" but \"${ShadowToast.getTextOfLatestToast()}\"", waitFor { ShadowToast.showedToast(text) })
    }
    private fun pick(field: AutoCompleteTextView, position: Int) {
        field.showDropDown()
        TestSupport.idle()
        ReflectionHelpers.getField<ListPopupWindow>(field, "mPopup").performItemClick(position)
        TestSupport.idle()
    }
    /**
     * Always returns an OTP that differs from the given one: "000000" gives "111111", and any
     * other value gives "000000".
     */
    private fun wrong(otp: String) = if (otp == "000000") "111111" else "000000"

    /** Requests the OTP on the screen, then stands in for the SMS: a fresh OTP for the number, from the stand-in. */
    private fun requestOtp(f: LinkMobileNumberFragment, mobile: String): String {
        type(f, R.id.edtMobile, mobile)
        click(f, R.id.btnSubmit)
        assertTrue(waitFor { f.binding.layoutOtp.visibility == View.VISIBLE })
        return RetrofitBuilder.apiService.getOTP(RequestOTPModel(mobileNumber = mobile)).execute().body()!!.data!!.otp!!
    }

    private fun sendEmail(f: EmailFragment, email: String) {
        type(f, R.id.edtEmail, email)
        click(f, R.id.btnSubmit)
        // The OTP layout becoming visible shows that the send succeeded.
        assertTrue(waitFor { f.binding.layoutOtp.visibility == View.VISIBLE })
    }

    /** Walks the sign-up from its first step to [until]; without a [mobile] the mobile step is skipped. */
    private fun walk(until: Int, mobile: String? = null, email: String = "walker@agri.test", aadhaar: String = "567890123456"): Fragment {
        TestSupport.open(a, R.id.surveyorFarmerSignUpFragment)
        // linkedMapOf keeps insertion order, so the steps run in flow order. Each action fills one
        // screen and moves it on.
        val steps = linkedMapOf<Int, (Fragment) -> Unit>(
            R.id.surveyorFarmerSignUpFragment to { f -> click(f, R.id.cardSurveyor); click(f, R.id.btnSubmit) },
            R.id.signUpFragment to { f -> type(f, R.id.edtName, "Asha Pawar"); click(f, R.id.btnSignUp) },
            R.id.linkMobileNumberFragment to { f ->
                if (mobile == null) click(f, R.id.btnSkip)
                else { type(f, R.id.edtOtp, requestOtp(f as LinkMobileNumberFragment, mobile)); click(f, R.id.btnVerify) }
            },
            R.id.emailFragment to { f ->
                sendEmail(f as EmailFragment, email); type(f, R.id.edtOtp, f.sentOtp!!.otp!!); click(f, R.id.btnNext)
            },
            R.id.manuallyAdharCardFragment to { f -> type(f, R.id.edtAadhaar, aadhaar); click(f, R.id.btnSubmit) },
            R.id.permanentAddressFragment to { f ->
                with((f as PermanentAddressFragment).binding) {
                    // Each level's list must load before item 0 is picked from it.
                    for (field in listOf(stateAutoCompleteView, districtAutoCompleteView, talukaAutoCompleteView, villageAutoCompleteView)) {
                        assertTrue(waitFor { (field.adapter?.count ?: 0) > 0 })
                        pick(field, 0)
                    }
                    layoutBottom.btnNext.performClick()
                }
            })
        // The loop stops at the requested step before acting on it. For the bank detail step,
        // which has no entry, every step runs and at(until) waits for it.
        for ((id, step) in steps) {
            val f = at(id)
            if (id == until) return f
            step(f)
        }
        return at(until)
    }

    @Test
    fun roleAndNameAreRequiredAndSaved() {
        val f = TestSupport.open(a, R.id.surveyorFarmerSignUpFragment) as SurveyorFarmerSignUpFragment
        // Submitting with no role chosen toasts the role prompt.
        toasts(str(R.string.su_select_role)) { click(f, R.id.btnSubmit) }
        click(f, R.id.cardFarmer)
        assertTrue(f.binding.cardFarmer.isSelected)
        assertFalse(f.binding.cardSurveyor.isSelected)
        click(f, R.id.btnSubmit)
        val name = at(R.id.signUpFragment)
        // The chosen role is saved as "Farmer".
        assertEquals("Farmer", mPrefs.role)
        click(name, R.id.btnSignUp)
        assertEquals(str(R.string.su_name_required), edit(name, R.id.edtName).error)
        type(name, R.id.edtName, "Asha Pawar")
        click(name, R.id.btnSignUp)
        at(R.id.linkMobileNumberFragment)
        assertEquals("Asha Pawar", mPrefs.fullName)
    }

    @Test
    fun mobileIsLinkedOnlyWithItsOtp() {
        val f = walk(R.id.linkMobileNumberFragment) as LinkMobileNumberFragment
        val otp = requestOtp(f, "9000000011")
        type(f, R.id.edtOtp, wrong(otp))
        // A wrong OTP toasts the server's message and keeps the screen.
        toasts("Invalid or expired OTP") { click(f, R.id.btnVerify) }
        assertEquals(R.id.linkMobileNumberFragment, dest())
        type(f, R.id.edtOtp, otp)
        click(f, R.id.btnVerify)
        at(R.id.emailFragment)
        assertEquals("9000000011", mPrefs.mobileNumber)
    }

    @Test
    fun mobileRefusesAShortNumberAndCanResendChangeOrSkip() {
        val f = walk(R.id.linkMobileNumberFragment) as LinkMobileNumberFragment
        val mobile = edit(f, R.id.edtMobile)
        mobile.requestFocus()
        // Nine digits are typed and focus is then removed, so the length error shows when focus is
        // lost.
        mobile.setText("987654321")
        mobile.clearFocus()
        assertEquals(str(R.string.su_mobile_error), mobile.error)
        requestOtp(f, "9000000012")
        toasts(str(R.string.su_otp_resent)) { click(f, R.id.btnResend) }
        type(f, R.id.edtOtp, "123")
        // Change number hides the OTP layout, clears the OTP and re-enables the mobile field and
        // its submit button.
        click(f, R.id.btnChangeNumber)
        assertEquals(View.GONE, f.binding.layoutOtp.visibility)
        assertEquals("", edit(f, R.id.edtOtp).text.toString())
        assertTrue(mobile.isEnabled && f.binding.btnSubmit.visibility == View.VISIBLE)
        click(f, R.id.btnSkip)
        at(R.id.emailFragment)
        // Skipping leaves the saved mobile number empty.
        assertEquals("", mPrefs.mobileNumber)
    }

    @Test
    fun emailIsConfirmedWithItsOtp() {
        val f = walk(R.id.emailFragment) as EmailFragment
        sendEmail(f, "fresh@agri.test")
        // A wrong OTP puts an error on the field. The right one then moves to the Aadhaar step.
        type(f, R.id.edtOtp, wrong(f.sentOtp!!.otp!!))
        click(f, R.id.btnNext)
        assertEquals(str(R.string.su_otp_wrong), edit(f, R.id.edtOtp).error)
        type(f, R.id.edtOtp, f.sentOtp!!.otp!!)
        click(f, R.id.btnNext)
        at(R.id.manuallyAdharCardFragment)
        assertEquals("fresh@agri.test", mPrefs.email)
    }

    @Test
    fun emailAlreadyUsedShowsTheServersMessage() {
        val f = walk(R.id.emailFragment) as EmailFragment
        type(f, R.id.edtEmail, "surveyor1@agristack.test")
        // An e-mail the server already has is refused with its message, and the OTP layout stays
        // hidden.
        toasts("E-mail is already registered") { click(f, R.id.btnSubmit) }
        assertEquals(View.GONE, f.binding.layoutOtp.visibility)
    }

    @Test
    fun aadhaarIsVerifiedThenLeadsToTheAddress() {
        val f = walk(R.id.manuallyAdharCardFragment) as ManuallyAdharCardFragment
        type(f, R.id.edtAadhaar, "567890123456")
        click(f, R.id.btnVerify)
        assertTrue(waitFor { f.binding.txtResult.text.toString() == "Aadhaar number is valid" })
        // Submit toasts that an OTP was sent to the e-mail used in walk.
        toasts("OTP sent to walker@agri.test") { click(f, R.id.btnSubmit) }
        at(R.id.permanentAddressFragment)
        assertEquals("567890123456", mPrefs.aadhaarNumber)
    }

    @Test
    fun aadhaarRefusesAShortOrRegisteredNumber() {
        val f = walk(R.id.manuallyAdharCardFragment) as ManuallyAdharCardFragment
        // Eleven digits fail the length check.
        type(f, R.id.edtAadhaar, "56789012345")
        // Dialogs are reset so that the null check sees only what these clicks open.
        ShadowDialog.reset()
        click(f, R.id.btnVerify)
        click(f, R.id.btnSubmit)
        assertEquals(str(R.string.su_aadhaar_error), edit(f, R.id.edtAadhaar).error)
        assertNull(ShadowDialog.getLatestDialog())
        // A twelve-digit number the server already holds is refused, and the screen stays.
        type(f, R.id.edtAadhaar, "234567890123")
        toasts("Aadhaar number is already registered") { click(f, R.id.btnSubmit) }
        assertEquals(R.id.manuallyAdharCardFragment, dest())
    }

    @Test
    fun scannedSidesShowAndRetakeClearsThem() {
        click(walk(R.id.manuallyAdharCardFragment), R.id.btnScan)
        val f = at(R.id.scanAdharCardFragment) as ScanAdharCardFragment
        for ((button, image) in listOf(R.id.btnFront to f.binding.imgFront, R.id.btnBackSide to f.binding.imgBack)) {
            click(f, button)
            // Each side's button must start a camera capture for a result.
            val request = shadowOf(a).nextStartedActivityForResult
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
            // An 8 by 5 bitmap is returned as "data", and its width of 8 shows that it reached the
            // image view.
            val picture = Bitmap.createBitmap(8, 5, Bitmap.Config.ARGB_8888)
            shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("data", picture))
            TestSupport.idle()
            assertEquals(8, image.drawable?.intrinsicWidth)
        }
        // Retake clears both sides.
        click(f, R.id.btnRetake)
        assertTrue(f.binding.imgFront.drawable == null && f.binding.imgBack.drawable == null)
    }

    private fun registered(what: String, json: String): String {
        // Posts the JSON to api/user/check-<what> under the api.baseUrl system property and
        // returns the reply body as text.
        val c = URL(System.getProperty("api.baseUrl") + "api/user/check-$what").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(json.toByteArray()) }
        return c.inputStream.bufferedReader().readText()
    }

    @Test
    fun bankDetailsSendTheWholeSignUp() {
        // The mobile, e-mail and Aadhaar values are distinct, and the later checks look them up on
        // the server.
        val f = walk(R.id.bankDetailFragment, "9000000013", "bank@agri.test", "678901234567") as BankDetailFragment
        val bank = f.binding.edtBank
        // The bank list must hold exactly three entries.
        assertTrue(waitFor { bank.adapter?.count == 3 })
        // Focus moves away and back, so focusing the bank field opens its popup.
        f.binding.edtAccount.requestFocus()
        bank.requestFocus()
        assertTrue(bank.isPopupShowing)
        pick(bank, 1)
        type(f, R.id.edtAccount, "123456789012")
        click(f, R.id.btnSubmit)
        // A missing IFSC puts an error on that field and Next stays disabled.
        assertEquals(str(R.string.su_ifsc_error), edit(f, R.id.edtIfsc).error)
        assertFalse(f.binding.btnNext.isEnabled)
        type(f, R.id.edtIfsc, "MAHB0000123")
        toasts("Registration successful") { click(f, R.id.btnSubmit) }
        // After registration, the saved user name is the mobile number.
        assertEquals("9000000013", mPrefs.userName)
        // The server now reports both the Aadhaar number and the e-mail as registered.
        assertTrue(registered("aadhaar", "{\"aadhaarNumber\":\"678901234567\"}").contains("is already registered"))
        assertTrue(registered("email", "{\"email\":\"bank@agri.test\"}").contains("is already registered"))
        // Next is enabled only after success and leads to create-password.
        assertTrue(f.binding.btnNext.isEnabled)
        click(f, R.id.btnNext)
        assertTrue(waitFor { dest() == R.id.createPasswordFragment })
    }
}
