/*
 * Builds the crop survey map screen from the shared one-action layout, setting its title and
 * button text in code. The button gets a ScanMapClickListener built with 5. The static
 * onSurveyMapClick takes the navigation action from this screen to the utilized-area details.
 */
package com.evtator.agristack.ui.main.fragment.performcropsurvey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.evtator.agristack.R
import com.evtator.agristack.databinding.FragmentOneActionBinding
import com.evtator.agristack.ui.base.BaseFragment
import com.evtator.agristack.ui.main.fragment.auth.ScanMapClickListener

/** The crop survey map; its button opens the plot's survey details. */
class CropSurveyMap : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentOneActionBinding.inflate(inflater, container, false)
        binding.tvTitle.setText(R.string.home_crop_survey_map)
        binding.btnAction.setText(R.string.home_survey_details)
        binding.btnAction.setOnClickListener(ScanMapClickListener(5))
        return binding.root
    }

    companion object {
        /**
         * JvmStatic exposes the function as a static Java method; findFragment resolves the
         * fragment that holds v and throws when v belongs to no fragment.
         */
        @JvmStatic
        fun onSurveyMapClick(v: View) = FragmentManager.findFragment<CropSurveyMap>(v)
            .navigateTo(R.id.action_cropSurveyMap_to_cropSurveyUtilizedAreaDetailsFragment)
    }
}
