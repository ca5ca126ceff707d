/*
 * Routes each screen's common actions through its host. Navigation goes to the NavController of
 * the nearest NavHostFragment, while toasts, the progress dialog and the network notice go to the
 * hosting BaseActivity. No state is kept here, and every call looks the host up again.
 */
package com.evtator.agristack.ui.base

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.evtator.agristack.utils.MyUtilsManager

/** The screens' common steps: navigation, keyboard, progress dialog and notices. */
open class BaseFragment : Fragment() {
    /**
     * Throws IllegalStateException when the fragment is not attached, and ClassCastException when
     * its activity is not a BaseActivity.
     */
    val baseActivity: BaseActivity get() = requireActivity() as BaseActivity

    fun navigateTo(directions: NavDirections): Unit = NavHostFragment.findNavController(this).navigate(directions)

    fun navigateTo(actionId: Int): Unit = NavHostFragment.findNavController(this).navigate(actionId)

    fun navigateUp(): Boolean = NavHostFragment.findNavController(this).navigateUp()

    fun hideKeyboard(activity: Activity) {
        // Falls back to this fragment's own view when nothing in the activity has focus. With
        // neither, there is no window token, and nothing is hidden.
        val view = activity.currentFocus ?: view ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** True when a network is connected; otherwise shows the network notice. */
    fun online(): Boolean = MyUtilsManager.isNetworkConnected(requireActivity()).also { if (!it) showNetworkIssue() }

    fun showNetworkIssue() = baseActivity.showToast("No internet connection. Please check your network and try again.")

    fun showDialog() = baseActivity.showDialog()

    fun showToast(message: String) = baseActivity.showToast(message)
}
