/*
 * Robolectric tests of PermanentAddressFragment's four cascading dropdowns: state, district,
 * taluka and village, each list loaded from the API. setUp opens the screen and waits for the
 * state list. pick opens a dropdown and clicks an item through the field's private mPopup. A pick
 * must come before the next level's list can load, which pickToTaluka follows. The tests check
 * error rows, the clearing of lower levels, codes saved to mPrefs, navigation and the offline
 * case.
 */
package com.evtator.agristack.ui

import android.content.Context
import android.net.ConnectivityManager
import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import org.robolectric.RuntimeEnvironment
import com.evtator.agristack.R
import com.evtator.agristack.TestSupport
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.ui.activity.MainActivity
import com.evtator.agristack.ui.main.fragment.auth.PermanentAddressFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class PermanentAddressFragmentTest {
    private lateinit var activity: MainActivity
    private lateinit var screen: PermanentAddressFragment

    @Before
    fun setUp() {
        TestSupport.startApi()
        activity = TestSupport.launch()
        screen = TestSupport.open(activity, R.id.permanentAddressFragment) as PermanentAddressFragment
        // Every test starts only once the state list holds at least two entries.
        assertTrue(loaded(screen.binding.stateAutoCompleteView))
    }

    /**
     * At least two entries are required so that picks at position 1 have an item to click.
     */
    private fun loaded(field: AutoCompleteTextView) = TestSupport.waitFor { (field.adapter?.count ?: 0) >= 2 }

    private fun pick(field: AutoCompleteTextView, position: Int, beforeClick: () -> Unit = {}) {
        // The field is focused and its dropdown shown, then ReflectionHelpers reads the private
        // mPopup to click by position.
        field.requestFocus()
        field.showDropDown()
        TestSupport.idle()
        // beforeClick runs while the popup is open, letting a test act just before the item click.
        beforeClick()
        ReflectionHelpers.getField<ListPopupWindow>(field, "mPopup").performItemClick(position)
        TestSupport.idle()
    }

    /** Picks the first state, district and taluka, each list loading from the stand-in. */
    private fun pickToTaluka() = with(screen.binding) {
        pick(stateAutoCompleteView, 0)
        assertTrue(loaded(districtAutoCompleteView))
        pick(districtAutoCompleteView, 0)
        assertTrue(loaded(talukaAutoCompleteView))
        pick(talukaAutoCompleteView, 0)
        assertTrue(loaded(villageAutoCompleteView))
    }

    /**
     * Visibility of the four error rows, in the order state, district, taluka, village.
     */
    private fun shownErrors() = with(screen.binding) {
        listOf(constrainErrorState, constrainErrorDistrict, constrainErrorTaluka, constrainErrorVillage)
            .map { it.visibility == View.VISIBLE }
    }

    @Test
    fun picksAFullAddressAndSavesItOnNext() = with(screen.binding) {
        pickToTaluka()
        // Next stays disabled until a village is picked.
        assertFalse(layoutBottom.btnNext.isEnabled)
        // A touch on the village field opens its popup, while the state popup stays closed.
        villageAutoCompleteView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(listOf(false, true), listOf(stateAutoCompleteView.isPopupShowing, villageAutoCompleteView.isPopupShowing))
        pick(villageAutoCompleteView, 1)
        assertTrue(layoutBottom.btnNext.isEnabled)
        layoutBottom.btnNext.performClick()
        TestSupport.idle()
        assertEquals(R.id.bankDetailFragment, TestSupport.nav(activity).currentDestination?.id)
        // Picking state 0, district 0, taluka 0 and village 1 saves the codes 27, 521, 4166 and
        // 556002.
        assertEquals(listOf(27, 521, 4166, 556002),
            listOf(mPrefs.stateCode, mPrefs.districtCode, mPrefs.talukaCode, mPrefs.villageCode))
        // Back from the next screen gives a new view: a village picked there still sets its id.
        activity.onBackPressedDispatcher.onBackPressed()
        // The same fragment instance comes back after the back press, and the test waits for its
        // state list to reload.
        assertTrue(TestSupport.waitFor { TestSupport.current(activity) === screen && loaded(screen.binding.stateAutoCompleteView) })
        pickToTaluka()
        pick(screen.binding.villageAutoCompleteView, 0)
        // Village 0 on the new view is id 556001.
        assertEquals(556001, screen.selectedVillageId)
    }

    @Test
    fun nextReportsOnlyTheFirstMissingLevelAndAPickHidesIt() = with(screen.binding) {
        // Next with nothing picked shows only the state error.
        layoutBottom.btnNext.performClick()
        assertEquals(listOf(true, false, false, false), shownErrors())
        assertEquals(activity.getString(R.string.please_select_state), layoutErrorState.txtErrorMessage.text)
        pick(stateAutoCompleteView, 0)
        // A state pick hides the error.
        assertEquals(listOf(false, false, false, false), shownErrors())
        assertTrue(loaded(districtAutoCompleteView))
        layoutBottom.btnNext.performClick()
        assertEquals(listOf(false, true, false, false), shownErrors())
        assertEquals(activity.getString(R.string.please_select_district), layoutErrorDistrict.txtErrorMessage.text)
        pick(districtAutoCompleteView, 0)
        assertTrue(loaded(talukaAutoCompleteView))
        layoutBottom.btnNext.performClick()
        assertEquals(listOf(false, false, true, false), shownErrors())
        pick(talukaAutoCompleteView, 0)
        assertTrue(loaded(villageAutoCompleteView))
        layoutBottom.btnNext.performClick()
        assertEquals(listOf(false, false, false, true), shownErrors())
        assertEquals(activity.getString(R.string.please_select_village), layoutErrorVillage.txtErrorMessage.text)
        // With the village still missing, Next never left the screen.
        assertEquals(R.id.permanentAddressFragment, TestSupport.nav(activity).currentDestination?.id)
    }

    @Test
    fun changingAHigherLevelClearsEveryLevelBelow() = with(screen.binding) {
        pickToTaluka()
        pick(villageAutoCompleteView, 0)
        // Changing the district after a full chain clears the taluka and village text, and their
        // ids become 0.
        pick(districtAutoCompleteView, 1)
        assertEquals(listOf("", ""), listOf(talukaAutoCompleteView.text.toString(), villageAutoCompleteView.text.toString()))
        assertEquals(listOf(0, 0), listOf(screen.selectedTalukaId, screen.selectedVillageId))
        // Changing the state clears the district, and Next is disabled again.
        pick(stateAutoCompleteView, 1)
        assertEquals("", districtAutoCompleteView.text.toString())
        assertEquals(0, screen.selectedDistrictId)
        assertFalse(layoutBottom.btnNext.isEnabled)
    }

    @Test
    fun backAndCancelCloseWithoutSaving() {
        // Back pops to the splash without saving anything.
        screen.binding.layoutBottom.btnBack.performClick()
        TestSupport.idle()
        assertEquals(R.id.splashFragment, TestSupport.nav(activity).currentDestination?.id)
        screen = TestSupport.open(activity, R.id.permanentAddressFragment) as PermanentAddressFragment
        assertTrue(loaded(screen.binding.stateAutoCompleteView))
        with(screen.binding) {
            pick(stateAutoCompleteView, 0)
            assertTrue(loaded(districtAutoCompleteView))
            pick(districtAutoCompleteView, 0)
            assertTrue(loaded(talukaAutoCompleteView))
            // Cancel and a taluka pick in one go: the village reply lands after the screen has closed.
            pick(talukaAutoCompleteView, 0) { toolbarLayout.imgCancel.performClick() }
        }
        // A 1000 ms pause lets the late village reply arrive. The state code saved in mPrefs is
        // still 0.
        TestSupport.waitFor(1000) { false }
        assertEquals(R.id.splashFragment, TestSupport.nav(activity).currentDestination?.id)
        assertEquals(0, mPrefs.stateCode)
    }

    @Test
    fun offlineAPickShowsTheNetworkNoticeAndSendsNothing() = with(screen.binding) {
        val manager = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network.
        shadowOf(manager).setActiveNetworkInfo(null)
        pick(stateAutoCompleteView, 0)
        // The pick is still recorded. A toast starting "No internet" appears, and after 500 ms the
        // district field still has no adapter, so no list was requested.
        assertEquals(27, screen.selectedStateId)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No internet"))
        TestSupport.waitFor(500) { false }
        assertNull(districtAutoCompleteView.adapter)
    }
}
