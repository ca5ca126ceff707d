/*
 * Hosts the app's screens and takes over the back press at the activity level. When no other back
 * handler takes it, an exit confirmation dialog is shown, with yes and no both routed to the same
 * DialogClickListener.
 */
package com.evtator.agristack.ui.activity

import android.app.AlertDialog
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.evtator.agristack.R
import com.evtator.agristack.ui.base.BaseActivity
import com.evtator.agristack.ui.main.fragment.auth.DialogClickListener

/** The one activity: a NavHostFragment over res/navigation/nav_graph.xml, starting at the splash. */
class MainActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added at once, before the NavHostFragment adds its own when it starts, so it runs only when nothing is left to pop.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            // The callback is always enabled, so every back press that reaches it opens a new
            // dialog instead of finishing the activity.
            override fun handleOnBackPressed() {
                AlertDialog.Builder(this@MainActivity)
                    .setMessage(R.string.exit_message)
                    .setPositiveButton(R.string.yes, DialogClickListener(this@MainActivity, 6))
                    .setNegativeButton(R.string.no, DialogClickListener(this@MainActivity, 6))
                    .show()
            }
        })
        setContentView(R.layout.activity_main)
    }
}
