/*
 * Drives MainActivity through the home screens against the API stub server. HomeTest signs farmer1
 * in by calling getToken directly and saving the session fields in mPrefs. It then launches the
 * activity, advances past the splash delay and waits for the expected start destination. The tests
 * click real views and answer real dialogs, waiting after each step for navigation and server
 * replies to land on the main looper.
 */
package com.evtator.agristack.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.ListPopupWindow
import androidx.fragment.app.Fragment
import com.evtator.agristack.R
import com.evtator.agristack.TestSupport
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.data.api.RetrofitBuilderNew
import com.evtator.agristack.data.apimodel.TokenRequestModel
import com.evtator.agristack.ui.activity.MainActivity
import com.evtator.agristack.ui.main.fragment.auth.LogInFragment
import com.evtator.agristack.ui.main.fragment.auth.SplashFragment
import com.evtator.agristack.ui.main.fragment.dashboard.PersonalDetailProfileFragment
import com.evtator.agristack.ui.main.fragment.dashboard.ProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.util.ReflectionHelpers

/** Steps the home-screen tests share. */
object HomeTest {
    /** Gets farmer1 a token from the stand-in, saves the session and starts the app, which opens home. */
    fun loggedIn(): MainActivity {
        // Fetched synchronously before launch, so the activity starts with a session already
        // saved.
        mPrefs.token = RetrofitBuilderNew.apiService.getToken(TokenRequestModel("farmer1", "Farmer@123")).execute().body()!!.data!!.token
        mPrefs.userId = 3
        mPrefs.userName = "farmer1"
        mPrefs.stateCode = 27
        mPrefs.villageCode = 556001
        return started(R.id.personalDetailProfileFragment)
    }

    fun started(destination: Int): MainActivity {
        val activity = TestSupport.launch()
        // Moves the looper clock past SPLASH_MILLIS so the splash's delayed post runs; waitFor
        // then lets navigation settle.
        TestSupport.idleFor(SplashFragment.SPLASH_MILLIS)
        assertTrue(TestSupport.waitFor { at(activity) == destination })
        return activity
    }

    /**
     * Null while no destination is set.
     */
    fun at(activity: MainActivity) = TestSupport.nav(activity).currentDestination?.id

    /**
     * The cast throws if another screen is on top.
     */
    fun home(activity: MainActivity) = TestSupport.current(activity) as PersonalDetailProfileFragment

    /** Clicks a button and waits until the destination's screen shows. */
    fun clickAndWait(activity: MainActivity, button: View, destination: Int): Fragment {
        button.performClick()
        // Both the destination and the new fragment's view must be in place before returning.
        assertTrue(TestSupport.waitFor { at(activity) == destination && TestSupport.current(activity)?.view != null })
        return TestSupport.current(activity)!!
    }

    /** Presses a button of the newest AlertDialog. */
    fun answer(which: Int) {
        // which is a DialogInterface button constant such as BUTTON_POSITIVE; idle() then runs
        // work the click posted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick()
        TestSupport.idle()
    }
}

@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {
    @Before
    fun setUp() {
        TestSupport.startApi()
    }

    @Test
    fun homeShowsTheUsersInfoAndPhoto() {
        val home = HomeTest.home(HomeTest.loggedIn())
        // Name and photo arrive from the server, so the test waits; a non-null drawable means the
        // photo reached the image view.
        assertTrue(TestSupport.waitFor { home.binding.tvName.text.contains("Vijay Shinde") && home.binding.imgPhoto.drawable != null })
        assertEquals("Mobile: 9988776655", home.binding.tvMobile.text.toString())
    }

    @Test
    fun logoutAsksAndYesLogsOutOnTheServer() {
        val activity = HomeTest.loggedIn()
        val token = mPrefs.token
        HomeTest.home(activity).binding.btnLogout.performClick()
        // No keeps the home screen.
        HomeTest.answer(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(R.id.personalDetailProfileFragment, HomeTest.at(activity))
        HomeTest.home(activity).binding.btnLogout.performClick()
        HomeTest.answer(AlertDialog.BUTTON_POSITIVE)
        // Yes lands on login with the token cleared and no back-stack entry that could return to
        // home.
        assertTrue(TestSupport.waitFor { HomeTest.at(activity) == R.id.logInFragment })
        assertEquals(null, mPrefs.token)
        assertEquals(null, TestSupport.nav(activity).previousBackStackEntry)
        // The old token is put back to show the server refuses it after logout.
        mPrefs.token = token
        assertEquals(401, RetrofitBuilderNew.apiService.getConfig().execute().code())
    }

    @Test
    fun profileStateFocusOpensTheListAndAPickSavesItsCode() {
        val activity = HomeTest.loggedIn()
        val profile = HomeTest.clickAndWait(activity, HomeTest.home(activity).binding.btnProfile, R.id.profileFragment) as ProfileFragment
        profile.stateView.requestFocus()
        // Focus opens the state list once its two entries have loaded.
        assertTrue(TestSupport.waitFor { profile.stateView.isPopupShowing && profile.stateView.adapter.count == 2 })
        // The popup sits in the private mPopup field; item 1, the second entry, must save state
        // code 24.
        ReflectionHelpers.getField<ListPopupWindow>(profile.stateView, "mPopup").performItemClick(1)
        TestSupport.idle()
        assertEquals(24, mPrefs.stateCode)
        // Back from profile returns home.
        activity.onBackPressedDispatcher.onBackPressed()
        TestSupport.idle()
        assertEquals(R.id.personalDetailProfileFragment, HomeTest.at(activity))
    }

    @Test
    fun exitDialogYesFinishesNoStays() {
        val activity = HomeTest.started(R.id.logInFragment)
        val login = TestSupport.current(activity) as LogInFragment
        HomeTest.clickAndWait(activity, login.binding.btnForgotPassword, R.id.forgotPasswordFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        TestSupport.idle()
        // Back from forgot password returns to login without any exit dialog.
        assertEquals(R.id.logInFragment, HomeTest.at(activity))
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())
        // Back on login opens the exit dialog; no leaves the activity running, yes finishes it.
        activity.onBackPressedDispatcher.onBackPressed()
        HomeTest.answer(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        HomeTest.answer(DialogInterface.BUTTON_POSITIVE)
        assertTrue(activity.isFinishing)
    }
}
