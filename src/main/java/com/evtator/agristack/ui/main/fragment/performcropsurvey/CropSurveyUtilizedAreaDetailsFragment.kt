/*
 * Shows the farmer name, survey number, sub-survey number and total area of one plot, taken from
 * the JSON saved in preferences under allPlotData. Gson parses that JSON each time the view is
 * created, and each value goes into a formatted string resource.
 */
package com.evtator.agristack.ui.main.fragment.performcropsurvey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evtator.agristack.R
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.data.apimodel.AllPlotDataResponse
import com.evtator.agristack.databinding.FragmentCropSurveyUtilizedAreaDetailsBinding
import com.evtator.agristack.ui.base.BaseFragment
import com.google.gson.Gson

/** The stored plot's farmer, survey and sub-survey number and total area (the first of the stored plots). */
class CropSurveyUtilizedAreaDetailsFragment : BaseFragment() {
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCropSurveyUtilizedAreaDetailsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCropSurveyUtilizedAreaDetailsBinding.inflate(inflater, container, false)
        // Each missing step gives null: no saved JSON, a null data list or an empty list all leave
        // the four texts as inflated. JSON that Gson cannot parse throws from here.
        val plot = mPrefs.getJson("allPlotData")?.let { Gson().fromJson(it, AllPlotDataResponse::class.java) }?.data?.firstOrNull()
        if (plot != null) {
            binding.tvFarmerName.text = getString(R.string.home_farmer_name, plot.farmerName)
            binding.tvSurveyNo.text = getString(R.string.home_survey_no, plot.surveyNumber)
            binding.tvSubSurveyNo.text = getString(R.string.home_sub_survey_no, plot.subSurveyNumber)
            // totalArea is passed as its toString text, whatever its numeric type.
            binding.tvTotalArea.text = getString(R.string.home_total_area, plot.totalArea.toString())
        }
        return binding.root
    }
}
