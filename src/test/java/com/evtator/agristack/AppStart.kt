/*
 * Polls the navigation controller until a wall-clock deadline. It prints a line only when the
 * current destination changes and its fragment already has a view.
 */
package com.evtator.agristack

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (README): MainActivity launched under Robolectric against the API stand-in,
 * printing each screen that shows and its texts. Not part of the test suite (no *Test name).
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        TestSupport.startApi()
        val activity = TestSupport.launch()
        var shown: Int? = null
        // start.seconds is in seconds, 15 by default: -Dstart.seconds=30 gives a deadline 30000 ms
        // ahead.
        val deadline = System.currentTimeMillis() + (System.getProperty("start.seconds") ?: "15").toLong() * 1000
        while (System.currentTimeMillis() < deadline) {
            val destination = TestSupport.nav(activity).currentDestination
            val fragment = TestSupport.current(activity)
            // shown holds only the last printed id, so visiting A, then B, then A prints three
            // lines. A fragment without a view is skipped until its view exists.
            if (destination != null && destination.id != shown && fragment?.view != null) {
                shown = destination.id
                println("SCREEN ${fragment.javaClass.simpleName}: " + TestSupport.visibleTexts(fragment.view).joinToString(" | "))
            }
            // idleFor advances the main looper's clock so delayed posts fire; the sleep gives
            // background network threads real time to answer.
            TestSupport.idleFor(100)
            Thread.sleep(10)
        }
        activity.finish()
    }
}
