/*
 * First survey screen, built on LeaveConfirmFragment with dialog index 2. The companion forwards
 * dialog answers to onLeaveAnswer.
 */
package com.evtator.agristack.ui.main.fragment.farmer

import android.content.DialogInterface
import com.evtator.agristack.R

/** The farmer's first survey screen; back asks to leave. */
class FirstSurveyFragment : LeaveConfirmFragment(2, R.string.home_first_survey) {
    companion object {
        @JvmStatic
        fun onDialogClick(fragment: FirstSurveyFragment, dialog: DialogInterface, which: Int) = fragment.onLeaveAnswer(dialog, which)
    }
}
