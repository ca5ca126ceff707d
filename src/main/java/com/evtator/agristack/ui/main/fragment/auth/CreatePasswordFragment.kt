package com.evtator.agristack.ui.main.fragment.auth

import android.view.View
import com.evtator.agristack.ui.base.BaseFragment

class CreatePasswordFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun onSubmitClick(fragment: CreatePasswordFragment, v: View) {
        }

        @JvmStatic
        fun onToggleNewPasswordClick(fragment: CreatePasswordFragment, v: View) {
        }

        @JvmStatic
        fun onToggleConfirmPasswordClick(fragment: CreatePasswordFragment, v: View) {
        }

        @JvmStatic
        fun onRulesClick(fragment: CreatePasswordFragment, v: View) {
        }

        @JvmStatic
        fun onCancelClick(fragment: CreatePasswordFragment, v: View) {
        }

        @JvmStatic
        fun onCreateClick(fragment: CreatePasswordFragment, v: View) {
        }

        @JvmStatic
        fun onBackClick(fragment: CreatePasswordFragment, v: View) {
        }
    }
}
