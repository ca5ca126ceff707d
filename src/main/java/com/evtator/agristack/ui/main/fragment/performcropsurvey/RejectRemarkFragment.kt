/*
 * Collects a reject remark; the button gets a ScanMapClickListener built with 7. The static
 * onRejectClick finds this fragment from the clicked view and checks the trimmed text. On success
 * it saves the text in mPrefs.rejectRemark, hides the keyboard and leaves through navigateUp.
 */
package com.evtator.agristack.ui.main.fragment.performcropsurvey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.databinding.FragmentRejectRemarkBinding
import com.evtator.agristack.ui.base.BaseFragment
import com.evtator.agristack.ui.main.fragment.auth.ScanMapClickListener

/** The reject remark: required; it is stored and the screen closes. */
class RejectRemarkFragment : BaseFragment() {
    lateinit var binding: FragmentRejectRemarkBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRejectRemarkBinding.inflate(inflater, container, false)
        binding.btnReject.setOnClickListener(ScanMapClickListener(7))
        return binding.root
    }

    companion object {
        @JvmStatic
        fun onRejectClick(v: View) = with(FragmentManager.findFragment<RejectRemarkFragment>(v)) {
            // Trimming makes spaces alone count as empty: "  late  " is saved as "late", while "
            // " shows the error and stays on screen.
            val remark = binding.edtRemark.text.toString().trim()
            // Recomputed on every click, so the error clears once a remark is given.
            binding.tvRemarkError.visibility = if (remark.isEmpty()) View.VISIBLE else View.GONE
            if (remark.isNotEmpty()) {
                mPrefs.rejectRemark = remark
                hideKeyboard(requireActivity())
                navigateUp()
            }
        }
    }
}
