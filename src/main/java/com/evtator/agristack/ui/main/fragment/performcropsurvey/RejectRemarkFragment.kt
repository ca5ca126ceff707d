package com.evtator.agristack.ui.main.fragment.performcropsurvey

import android.view.View
import com.evtator.agristack.ui.base.BaseFragment

class RejectRemarkFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun onRejectClick(v: View) {
        }
    }
}
