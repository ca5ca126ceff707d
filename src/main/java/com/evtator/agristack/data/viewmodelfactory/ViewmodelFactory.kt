/*
 * Lets ViewModelProvider create StateViewModel with its default authorized client and rejects
 * every other class.
 */
package com.evtator.agristack.data.viewmodelfactory

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evtator.agristack.data.viewmodel.StateViewModel

/** Creates the app's view models; the activity is the one the screen runs in. */
class ViewmodelFactory(val activity: FragmentActivity) : ViewModelProvider.Factory {
    /**
     * The cast below only happens after the isAssignableFrom check succeeds.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(StateViewModel::class.java)) return StateViewModel() as T
        // Asking for any unlisted view model fails at once, with its class name in the message.
        throw IllegalArgumentException("Unknown ViewModel class ${modelClass.name}")
    }
}
