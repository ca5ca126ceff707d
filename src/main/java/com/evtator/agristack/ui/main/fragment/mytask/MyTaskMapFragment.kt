/*
 * Task map screen. Its single button, wired through ScanMapClickListener index 4, opens
 * AddPointOnMapFragment.
 */
package com.evtator.agristack.ui.main.fragment.mytask

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.evtator.agristack.R
import com.evtator.agristack.databinding.FragmentOneActionBinding
import com.evtator.agristack.ui.base.BaseFragment
import com.evtator.agristack.ui.main.fragment.auth.ScanMapClickListener

/** The task map; its button opens the add-point screen. */
class MyTaskMapFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding stays local because nothing else in this class reads it.
        val binding = FragmentOneActionBinding.inflate(inflater, container, false)
        binding.tvTitle.setText(R.string.home_my_task_map)
        binding.btnAction.setText(R.string.home_add_point_on_map)
        binding.btnAction.setOnClickListener(ScanMapClickListener(4))
        return binding.root
    }

    companion object {
        /**
         * findFragment walks up from the clicked view to its hosting MyTaskMapFragment and throws
         * if there is none. Navigation then goes to the add-point screen.
         */
        @JvmStatic
        fun onMapClick(v: View) =
            FragmentManager.findFragment<MyTaskMapFragment>(v).navigateTo(R.id.action_myTaskMapFragment_to_addPointOnMapFragment)
    }
}
