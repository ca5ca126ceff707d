package com.evtator.agristack.ui.main.fragment.auth

import android.view.View
import com.evtator.agristack.ui.base.BaseFragment

class ScanAdharCardFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun onFrontScanClick(v: View) {
        }

        @JvmStatic
        fun onBackScanClick(v: View) {
        }

        @JvmStatic
        fun onRetakeClick(v: View) {
        }
    }
}
