package com.evtator.agristack.ui.main.fragment.mytask

import android.view.View
import com.evtator.agristack.ui.base.BaseFragment

class MyTaskMapFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun onMapClick(v: View) {
        }
    }
}
