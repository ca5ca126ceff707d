package com.evtator.agristack.ui

import com.evtator.agristack.R
import com.evtator.agristack.TestSupport
import com.evtator.agristack.ui.main.fragment.auth.PermanentAddressFragment
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PermanentAddressFragmentTest {
    @Before
    fun setUp() {
        TestSupport.startApi()
    }

    @Test
    fun opensFromMainActivityAndLoadsStates() {
        val activity = TestSupport.launch()
        val fragment = TestSupport.open(activity, R.id.permanentAddressFragment) as PermanentAddressFragment
        assertTrue(TestSupport.waitFor { fragment.binding.stateAutoCompleteView.adapter?.count ?: 0 >= 2 })
    }
}
