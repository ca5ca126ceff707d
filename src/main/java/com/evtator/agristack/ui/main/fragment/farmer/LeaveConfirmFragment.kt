/*
 * Base for farmer screens with a title and one back button. The button and the system back key
 * both raise a yes/no leave dialog, and yes navigates up. Each subclass passes its
 * DialogClickListener index and title resource, and its companion onDialogClick forwards to
 * onLeaveAnswer. The subclasses' no-argument constructors are what fragment recreation needs.
 */
package com.evtator.agristack.ui.main.fragment.farmer

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.evtator.agristack.R
import com.evtator.agristack.databinding.FragmentOneActionBinding
import com.evtator.agristack.ui.base.BaseFragment
import com.evtator.agristack.ui.main.fragment.auth.DialogClickListener

/** A farmer screen whose back (system or button) asks to leave through DialogClickListener [dialogIndex]. */
open class LeaveConfirmFragment(private val dialogIndex: Int, private val title: Int) : BaseFragment() {
    lateinit var binding: FragmentOneActionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOneActionBinding.inflate(inflater, container, false)
        // title is a string resource id, shown as the heading.
        binding.tvTitle.setText(title)
        binding.btnAction.setText(R.string.back)
        binding.btnAction.setOnClickListener { askToLeave() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so the callback is removed with the view and stops catching
        // back once the screen is gone. It is enabled from the start.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = askToLeave()
        })
    }

    private fun askToLeave() {
        AlertDialog.Builder(requireContext()).setMessage(R.string.home_leave_message)
            .setPositiveButton(R.string.yes, DialogClickListener(this, dialogIndex))
            .setNegativeButton(R.string.no, DialogClickListener(this, dialogIndex)).show()
    }

    /** Yes leaves the screen, no keeps it. */
    fun onLeaveAnswer(dialog: DialogInterface, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) navigateUp() else dialog.dismiss()
    }
}
