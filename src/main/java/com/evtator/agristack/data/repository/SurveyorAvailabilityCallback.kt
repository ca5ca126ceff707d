/*
 * Handles the Retrofit result of a surveyor-availability request, publishing a 200 body into the
 * LiveData supplied by the caller. onResponse branches on the code from
 * ApiResponseUtils.checkResponseCode. A 401 is delegated to handleSessionExpire, which shows the
 * expiry message, records the session-out flag and relaunches MainActivity. A 500 shows a fixed
 * toast, and other codes go to showErrorResponse. onFailure covers requests that produced no HTTP
 * response at all.
 */
package com.evtator.agristack.data.repository

import util.ApiResponseUtils
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.evtator.agristack.R
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.data.apimodel.SurveyorAvailabilityResponse
import com.evtator.agristack.ui.activity.MainActivity
import com.evtator.agristack.ui.base.BaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Unlike the liveData field, repository is public. Its context is cast to BaseActivity on every
 * non-200 path, so it must be one.
 */
class SurveyorAvailabilityCallback(private val liveData: MutableLiveData<SurveyorAvailabilityResponse>, val repository: LoginFragmentRepository) : Callback<SurveyorAvailabilityResponse> {

    override fun onResponse(call: Call<SurveyorAvailabilityResponse>, response: Response<SurveyorAvailabilityResponse>) {
        val responseCode = ApiResponseUtils.checkResponseCode(call, "call", response, "response", "get response")

        when (responseCode) {
            // The setter requires the main thread, which Retrofit's default Android callback
            // executor provides. A 200 whose response is not successful publishes nothing and
            // shows nothing.
            200 -> if (response.isSuccessful) liveData.value = response.body()
            // handleSessionExpire is reached only from this branch.
            401 -> handleSessionExpire()
            500 -> (repository.context as BaseActivity).showToast("something went wrong please try again late")
            else -> ApiResponseUtils.showErrorResponse(response, StringBuilder(), ':', repository.context as BaseActivity)
        }
    }

    // Session expired: mark it and restart at MainActivity in a fresh task
    private fun handleSessionExpire() {
        val baseActivity = repository.context as BaseActivity
        ApiResponseUtils.showSessionExpired(repository.context.resources, R.string.sessionExpire, "getString(...)", baseActivity, false).setRegister(false)
        mPrefs.setSessionOut(true)
        // CLEAR_TASK is honoured only alongside NEW_TASK, so the pair replaces the whole existing
        // task.
        val intent = Intent(repository.context, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        repository.context.startActivity(intent)
    }

    /**
     * Retrofit calls this on transport or conversion errors. The dialog is dismissed first, then
     * handleFailure reports the throwable.
     */
    override fun onFailure(call: Call<SurveyorAvailabilityResponse>, t: Throwable) {
        (repository.context as BaseActivity).dissmissDialog()
        ApiResponseUtils.handleFailure(t, repository.context as BaseActivity)
    }
}
