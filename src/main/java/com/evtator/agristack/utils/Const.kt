/*
 * Answers the exit dialog's buttons: only BUTTON_POSITIVE finishes the activity. Negative, neutral
 * or any other value just dismisses the dialog, and the activity keeps running.
 */
package com.evtator.agristack.utils

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity

class Const {
    companion object {
        /** The exit dialog of MainActivity: yes finishes the activity, no keeps it. */
        fun onDialogClick(activity: AppCompatActivity, dialog: DialogInterface, which: Int) {
            if (which == DialogInterface.BUTTON_POSITIVE) activity.finish() else dialog.dismiss()
        }
    }
}
