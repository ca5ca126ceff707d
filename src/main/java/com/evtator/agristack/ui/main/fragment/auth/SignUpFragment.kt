package com.evtator.agristack.ui.main.fragment.auth

import android.view.View
import com.evtator.agristack.ui.base.BaseFragment

class SignUpFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun onSignUpClick(fragment: SignUpFragment, v: View) {
        }

        @JvmStatic
        fun onBackClick(fragment: SignUpFragment, v: View) {
        }
    }
}
