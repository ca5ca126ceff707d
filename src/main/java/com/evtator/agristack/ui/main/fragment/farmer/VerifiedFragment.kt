/*
 * Verified screen, built on LeaveConfirmFragment with dialog index 5. The companion forwards
 * dialog answers to onLeaveAnswer.
 */
package com.evtator.agristack.ui.main.fragment.farmer

import android.content.DialogInterface
import com.evtator.agristack.R

/** The farmer's verified screen; back asks to leave. */
class VerifiedFragment : LeaveConfirmFragment(5, R.string.home_verified) {
    companion object {
        @JvmStatic
        fun onDialogClick(fragment: VerifiedFragment, dialog: DialogInterface, which: Int) = fragment.onLeaveAnswer(dialog, which)
    }
}
