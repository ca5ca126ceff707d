/*
 * Gives callers a long toast and one non-cancellable progress dialog. Callers open the dialog with
 * showDialog and close it with dissmissDialog, and it is kept in progress between the two calls.
 */
package com.evtator.agristack.ui.base

import android.app.ProgressDialog
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

/** The activity every repository reaches through its context: toasts and the progress dialog. */
open class BaseActivity : AppCompatActivity() {
    private var progress: ProgressDialog? = null

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    fun showDialog() {
        // Skips when a dialog is already up, so repeated calls never stack dialogs, and also when
        // the activity is finishing.
        if (progress?.isShowing == true || isFinishing) return
        progress = ProgressDialog(this).apply { setMessage("Please wait…"); setCancelable(false); show() }
    }

    fun dissmissDialog() {
        // Does nothing when no dialog is open. Clearing progress lets the next showDialog build a
        // new one.
        progress?.dismiss()
        progress = null
    }
}
