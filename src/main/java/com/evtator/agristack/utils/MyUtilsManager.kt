/*
 * Reads ConnectivityManager.activeNetworkInfo, which is deprecated, hence the suppression. A null
 * network info, with no active network, compares unequal to true and gives false.
 */
package com.evtator.agristack.utils

import android.content.Context
import android.net.ConnectivityManager
import androidx.fragment.app.FragmentActivity

object MyUtilsManager {
    /** True when the device has a connected network. */
    @Suppress("DEPRECATION")
    fun isNetworkConnected(activity: FragmentActivity): Boolean {
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
