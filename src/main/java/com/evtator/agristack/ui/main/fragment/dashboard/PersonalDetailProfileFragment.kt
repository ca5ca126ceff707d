package com.evtator.agristack.ui.main.fragment.dashboard

import android.content.DialogInterface
import android.view.View
import com.evtator.agristack.ui.base.BaseFragment

class PersonalDetailProfileFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun onDialogClick(fragment: PersonalDetailProfileFragment, dialog: DialogInterface, which: Int) {
        }
    }
}
