package com.evtator.agristack.ui.main.fragment.dashboard

import android.view.View
import android.widget.AdapterView
import com.evtator.agristack.ui.base.BaseFragment

class ProfileFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun onProfileFocusChange(fragment: ProfileFragment, v: View, hasFocus: Boolean) {
        }

        @JvmStatic
        fun onProfileItemSelected(fragment: ProfileFragment, parent: AdapterView<*>, v: View, position: Int, id: Long) {
        }
    }
}
