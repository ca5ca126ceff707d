/*
 * Second survey screen, built on LeaveConfirmFragment with dialog index 4. The companion forwards
 * dialog answers to onLeaveAnswer.
 */
package com.evtator.agristack.ui.main.fragment.farmer

import android.content.DialogInterface
import com.evtator.agristack.R

/** The farmer's second survey screen; back asks to leave. */
class SecondSurveyFragment : LeaveConfirmFragment(4, R.string.home_second_survey) {
    companion object {
        @JvmStatic
        fun onDialogClick(fragment: SecondSurveyFragment, dialog: DialogInterface, which: Int) = fragment.onLeaveAnswer(dialog, which)
    }
}
