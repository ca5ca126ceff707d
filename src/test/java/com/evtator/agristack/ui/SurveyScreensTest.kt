/*
 * Robolectric tests that start from a logged-in home screen and drive survey screens:
 * leave-confirm dialogs, adding map points from the last known location, the disaster-survey path
 * into plot details, reject remarks and the keyboard on date fields. Each test reaches its screen
 * through the HomeTest helpers, then works the fragment's binding and checks both the widgets and
 * the destination reported by HomeTest.at.
 */
package com.evtator.agristack.ui

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import com.evtator.agristack.R
import com.evtator.agristack.TestSupport
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.ui.main.fragment.farmer.LeaveConfirmFragment
import com.evtator.agristack.ui.main.fragment.mytask.AddPointOnMapFragment
import com.evtator.agristack.ui.main.fragment.performcropsurvey.CropSurveyUtilizedAreaDetailsFragment
import com.evtator.agristack.ui.main.fragment.performcropsurvey.DisasterSurveyConductFragment
import com.evtator.agristack.ui.main.fragment.performcropsurvey.RejectRemarkFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SurveyScreensTest {
    @Before
    fun setUp() {
        // Runs before every test, so each test's logins and screen loads rely on
        // TestSupport.startApi.
        TestSupport.startApi()
    }

    @Test
    fun farmerScreensBackAsksYesClosesNoStays() {
        val activity = HomeTest.loggedIn()
        val screens = listOf(R.id.btnFirstSurvey to R.id.firstSurveyFragment, R.id.btnSecondSurvey to R.id.secondSurveyFragment,
            R.id.btnRaisedObjection to R.id.raisedObjectionFragment, R.id.btnVerified to R.id.verifiedFragment)
        // The next pass looks up its button through the activity, so that button must be on the
        // profile screen the previous pass ended on.
        for ((button, id) in screens) {
            val screen = HomeTest.clickAndWait(activity, activity.findViewById<View>(button)!!, id) as LeaveConfirmFragment
            // Back must open a confirm dialog instead of leaving; the negative answer has to keep
            // the same destination.
            activity.onBackPressedDispatcher.onBackPressed()
            HomeTest.answer(AlertDialog.BUTTON_NEGATIVE)
            assertEquals(id, HomeTest.at(activity))
            // The action button asks the same question, and only the positive answer leaves for
            // the profile screen.
            screen.binding.btnAction.performClick()
            HomeTest.answer(AlertDialog.BUTTON_POSITIVE)
            assertEquals(R.id.personalDetailProfileFragment, HomeTest.at(activity))
        }
    }

    @Test
    fun eachAddPointPressAddsTheLastKnownLocation() {
        val activity = HomeTest.loggedIn()
        // Fine-location permission is granted before the map opens, so the fragment can read the
        // shadow LocationManager's last known fix.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val map = HomeTest.clickAndWait(activity, HomeTest.home(activity).binding.btnMyTaskMap, R.id.myTaskMapFragment)
        HomeTest.clickAndWait(activity, map.requireView().findViewById<Button>(R.id.btnAction)!!, R.id.addPointOnMapFragment)
        val add = TestSupport.current(activity) as AddPointOnMapFragment
        for (n in 1..2) {
            // The latitude changes on every press: n = 1 gives 19.5 and n = 2 gives 20.5. A press
            // that reused an earlier fix would therefore fail the check after the loop.
            val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 18.5 + n; longitude = 73.8 }
            shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here)
            add.binding.btnAction.performClick()
            // The counter must grow by exactly one per press, giving "Points: 1" and then "Points:
            // 2".
            assertEquals("Points: $n", add.binding.tvInfo.text.toString())
        }
        // The second stored point must hold the second fix's latitude, 18.5 + 2 = 20.5, with no
        // tolerance.
        assertEquals(20.5, add.points[1].latitude, 0.0)
    }

    @Test
    fun disasterSurveyToSurveyMapToCropSurveyDetails() {
        val activity = HomeTest.loggedIn()
        val survey = HomeTest.clickAndWait(activity, HomeTest.home(activity).binding.btnDisasterSurvey, R.id.disasterSurveyConductFragment) as DisasterSurveyConductFragment
        HomeTest.clickAndWait(activity, survey.binding.btnConduct, R.id.cropSurveyMap)
        // The action button is read from whatever fragment is current, here the crop survey map.
        HomeTest.clickAndWait(activity, TestSupport.current(activity)!!.requireView().findViewById<Button>(R.id.btnAction)!!, R.id.cropSurveyUtilizedAreaDetailsFragment)
        val details = (TestSupport.current(activity) as CropSurveyUtilizedAreaDetailsFragment).binding
        assertEquals("Farmer: Vijay Shinde", details.tvFarmerName.text.toString())
        assertEquals("Survey no: 45", details.tvSurveyNo.text.toString())
        assertEquals("Sub-survey no: 1", details.tvSubSurveyNo.text.toString())
        assertEquals("Total area: 1.25", details.tvTotalArea.text.toString())
    }

    @Test
    fun rejectRemarkRefusesBlankStoresARemarkAndCloses() {
        val activity = HomeTest.loggedIn()
        val reject = HomeTest.clickAndWait(activity, HomeTest.home(activity).binding.btnRejectRemark, R.id.rejectRemarkFragment) as RejectRemarkFragment
        // A blank remark must show the error and keep the screen open, with nothing stored.
        reject.binding.btnReject.performClick()
        assertEquals(View.VISIBLE, reject.binding.tvRemarkError.visibility)
        assertEquals(R.id.rejectRemarkFragment, HomeTest.at(activity))
        reject.binding.edtRemark.setText("Crop not sown")
        reject.binding.btnReject.performClick()
        // Pending work is run before the stored remark and the destination are checked.
        TestSupport.idle()
        assertEquals("Crop not sown", mPrefs.rejectRemark)
        assertEquals(R.id.personalDetailProfileFragment, HomeTest.at(activity))
    }

    @Test
    fun dateFieldsHideTheKeyboardWhenFocusLeavesThem() {
        val activity = HomeTest.loggedIn()
        val survey = HomeTest.clickAndWait(activity, HomeTest.home(activity).binding.btnDisasterSurvey, R.id.disasterSurveyConductFragment) as DisasterSurveyConductFragment
        val keyboard = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The field needs focus before the keyboard is shown, so that clearing that focus is the
        // only thing that hides it.
        survey.binding.edtSurveyDate.requestFocus()
        keyboard.showSoftInput(survey.binding.edtSurveyDate, 0)
        assertTrue(shadowOf(keyboard).isSoftInputVisible)
        survey.binding.edtSurveyDate.clearFocus()
        assertFalse(shadowOf(keyboard).isSoftInputVisible)
    }
}
