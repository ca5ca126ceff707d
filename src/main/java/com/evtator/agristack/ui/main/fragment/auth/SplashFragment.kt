/*
 * Waits two seconds, then sends users without a saved token to login. For other users it fires
 * three requests through SplashFragmentRepository at once: plot status, crop survey config and all
 * plot data. Each reply goes to store, which serializes it to JSON with Gson and saves it in
 * mPrefs under a fixed key. store counts replies in received and opens home when the third one
 * arrives, whatever order they come in.
 */
package com.evtator.agristack.ui.main.fragment.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evtator.agristack.R
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.data.apimodel.AllPlotDataResponse
import com.evtator.agristack.data.apimodel.ConfigResponse
import com.evtator.agristack.data.apimodel.GetAllPlotDataRequestModel
import com.evtator.agristack.data.apimodel.UsePlotStatusResponse
import com.evtator.agristack.data.repository.SplashFragmentRepository
import com.evtator.agristack.ui.base.BaseFragment
import com.evtator.agristack.ui.custom_model.CropSurveyConfigBySurveyorModel
import com.google.gson.Gson

/** First screen: without a saved token it goes to login; with one it loads the user's survey data, then home. */
class SplashFragment : BaseFragment() {
    /**
     * Counts store calls. Null replies count too, so home still opens when a request yields
     * nothing.
     */
    private var received = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_splash, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // isAdded covers a fragment that left during the delay, since start would otherwise call
        // requireActivity on a detached fragment.
        view.postDelayed({ if (isAdded) start() }, SPLASH_MILLIS)
    }

    private fun start() {
        if (mPrefs.token.isNullOrEmpty()) {
            navigateTo(R.id.action_splashFragment_to_logInFragment)
            return
        }
        val repository = SplashFragmentRepository(requireActivity())
        // Shared by the plot status and all-plot-data calls.
        val request = GetAllPlotDataRequestModel(userId = mPrefs.userId, villageLgdCode = mPrefs.villageCode)
        repository.getUserPlotStatus(request).observe(viewLifecycleOwner, SplashResponseObserver(this, 0))
        repository.getCropSurveyConfigBySurveyor(CropSurveyConfigBySurveyorModel(userId = mPrefs.userId, stateLgdCode = mPrefs.stateCode))
            .observe(viewLifecycleOwner, SplashResponseObserver(this, 1))
        repository.getAllPlotData(request).observe(viewLifecycleOwner, SplashResponseObserver(this, 2))
    }

    /** Stores a reply for the survey screens; once all three have come, home opens. */
    private fun store(key: String, response: Any?) {
        if (response != null) mPrefs.setJson(key, Gson().toJson(response))
        // The pre-increment compares the new count. Replies 1 and 2 do nothing and reply 3
        // navigates. Later calls count past 3 and never navigate again.
        if (++received == 3) navigateTo(R.id.action_splashFragment_to_personalDetailProfileFragment)
    }

    companion object {
        const val SPLASH_MILLIS = 2000L

        @JvmStatic
        fun onUsePlotStatusResponse(fragment: SplashFragment, response: UsePlotStatusResponse?) =
            fragment.store("userPlotStatus", response)

        @JvmStatic
        fun onConfigResponse(fragment: SplashFragment, response: ConfigResponse?) = fragment.store("config", response)

        @JvmStatic
        fun onAllPlotDataResponse(fragment: SplashFragment, response: AllPlotDataResponse?) =
            fragment.store("allPlotData", response)
    }
}
