/*
 * Drives the app for the UI and repository tests. It starts the API stub server on the port of the
 * api.baseUrl system property and launches MainActivity through its full lifecycle. It finds the
 * nav_host NavHostFragment and runs the main looper so that posted work, delayed posts and network
 * replies arrive.
 */
package com.evtator.agristack

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.evtator.agristack.stub.ApiStubServer
import com.evtator.agristack.ui.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.URI
import java.time.Duration

/** Starts the app as the device would, against the API stand-in, and reads what it shows. */
object TestSupport {
    fun startApi(): ApiStubServer = ApiStubServer.start(URI(System.getProperty("api.baseUrl")).port)

    fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    fun nav(activity: MainActivity): NavController = host(activity).navController

    private fun host(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment

    /**
     * The navigation component marks the shown destination as the primary navigation fragment of
     * the host's child manager, so this is the screen on top, or null before one shows.
     */
    fun current(activity: MainActivity): Fragment? = host(activity).childFragmentManager.primaryNavigationFragment

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets time pass on the main looper (delayed posts such as the splash wait). */
    fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Idles the main looper until the condition holds (replies from the API land through it). */
    fun waitFor(timeoutMillis: Long = 10_000, condition: () -> Boolean): Boolean {
        // The timeout is wall-clock time; each round runs all due main-looper work before
        // checking. After the deadline the condition is checked once more and its result returned
        // instead of throwing.
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < deadline) {
            idle()
            if (condition()) return true
            Thread.sleep(10)
        }
        return condition()
    }

    /** Navigates to a destination and waits until its fragment is the one showing. */
    fun open(activity: MainActivity, destinationId: Int): Fragment {
        nav(activity).navigate(destinationId)
        waitFor { current(activity)?.view != null && nav(activity).currentDestination?.id == destinationId }
        // The wait's result is not checked; when it timed out with nothing showing, the !! throws
        // here.
        return current(activity)!!
    }

    /** The texts a person sees on the screen: every shown TextView's text (or hint when empty). */
    fun visibleTexts(view: View?): List<String> {
        // A hidden or gone view ends the walk, so its children are skipped too. The order is
        // depth-first, parent before children. Buttons are TextViews, so their labels count.
        if (view == null || view.visibility != View.VISIBLE) return emptyList()
        val own = (view as? TextView)?.let { listOf((it.text?.toString().orEmpty()).ifEmpty { it.hint?.toString().orEmpty() }) }
            ?.filter { it.isNotBlank() }.orEmpty()
        return own + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { visibleTexts(g.getChildAt(it)) } }.orEmpty())
    }
}
