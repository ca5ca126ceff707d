package com.evtator.agristack.ui.main.fragment.farmer

import android.content.DialogInterface
import android.view.View
import com.evtator.agristack.ui.base.BaseFragment

class RaisedObjectionFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun onDialogClick(fragment: RaisedObjectionFragment, dialog: DialogInterface, which: Int) {
        }
    }
}
