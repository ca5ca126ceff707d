/*
 * Raised-objection screen, built on LeaveConfirmFragment with dialog index 3. The companion
 * forwards dialog answers to onLeaveAnswer.
 */
package com.evtator.agristack.ui.main.fragment.farmer

import android.content.DialogInterface
import com.evtator.agristack.R

/** The farmer's raised-objection screen; back asks to leave. */
class RaisedObjectionFragment : LeaveConfirmFragment(3, R.string.home_raised_objection) {
    companion object {
        @JvmStatic
        fun onDialogClick(fragment: RaisedObjectionFragment, dialog: DialogInterface, which: Int) = fragment.onLeaveAnswer(dialog, which)
    }
}
