/*
 * Handles the Retrofit result of a year-list request, passing a 200 body to the caller's LiveData.
 * onResponse switches on the code from ApiResponseUtils.checkResponseCode and reports 401, 500 and
 * other codes through the repository's activity. A follow-up check marks the session as out on a
 * 401 and relaunches MainActivity with the task cleared. onFailure deals with requests that
 * returned no HTTP response. repository.context must be a BaseActivity for any non-200 path.
 */
package com.evtator.agristack.data.repository

import util.ApiResponseUtils
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.data.apimodel.YearResponse
import com.evtator.agristack.ui.activity.MainActivity
import com.evtator.agristack.ui.base.BaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class YearListCallback(private val liveData: MutableLiveData<YearResponse>, private val repository: LoginFragmentRepository) : Callback<YearResponse> {

    override fun onResponse(call: Call<YearResponse>, response: Response<YearResponse>) {
        val responseCode = ApiResponseUtils.checkResponseCode(call, "call", response, "response", "get response")

        when (responseCode) {
            // The setter assumes the callback runs on the main thread, as Retrofit arranges on
            // Android by default. A null body is still assigned.
            200 -> if (response.isSuccessful) liveData.value = response.body()
            401 -> {
                val activity = repository.context as BaseActivity
                ApiResponseUtils.showSessionExpired(
                    repository.context.resources,
                    com.evtator.agristack.R.string.sessionExpire,
                    "getString(...)",
                    activity,
                    false
                ).setRegister(false)
            }
            500 -> (repository.context as BaseActivity).showToast("something went wrong please try again late")
            else -> {
                // This is reached by any code other than 200, 401 or 500, for example 404.
                ApiResponseUtils.showErrorResponse(response, StringBuilder(), ':', repository.context as BaseActivity)
            }
        }
        // Session expired: mark it and restart at MainActivity in a fresh task
        if (responseCode == 401) {
            // This is reached only on 401, after the when has shown the expiry message.
            mPrefs.setSessionOut(true)
            val intent = Intent(repository.context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // NEW_TASK is what lets CLEAR_TASK take effect, so the old task is cleared.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            repository.context.startActivity(intent)
        }
    }

    /**
     * dissmissDialog runs first, then handleFailure reports the throwable.
     */
    override fun onFailure(call: Call<YearResponse>, t: Throwable) {
        (repository.context as BaseActivity).dissmissDialog()
        ApiResponseUtils.handleFailure(t, repository.context as BaseActivity)
    }
}
