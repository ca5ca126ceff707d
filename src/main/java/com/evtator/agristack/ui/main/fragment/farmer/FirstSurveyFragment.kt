package com.evtator.agristack.ui.main.fragment.farmer

import android.content.DialogInterface
import android.view.View
import com.evtator.agristack.ui.base.BaseFragment

class FirstSurveyFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun onDialogClick(fragment: FirstSurveyFragment, dialog: DialogInterface, which: Int) {
        }
    }
}
