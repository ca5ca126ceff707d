/*
 * Processes the Retrofit result of a plot-status request: a 200 body is delivered to the caller's
 * LiveData, and failures become messages on the repository's activity. onResponse selects one
 * branch by the code ApiResponseUtils.checkResponseCode returns. A second check after the when
 * handles a 401 by recording the session-out flag and restarting at MainActivity. onFailure covers
 * requests that produced no response at all. Every non-200 path casts repository.context to
 * BaseActivity, so it throws ClassCastException if the context is anything else.
 */
package com.evtator.agristack.data.repository

import util.ApiResponseUtils
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.data.apimodel.UsePlotStatusResponse
import com.evtator.agristack.ui.activity.MainActivity
import com.evtator.agristack.ui.base.BaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserPlotStatusCallback(private val liveData: MutableLiveData<UsePlotStatusResponse>, private val repository: LoginFragmentRepository) : Callback<UsePlotStatusResponse> {

    override fun onResponse(call: Call<UsePlotStatusResponse>, response: Response<UsePlotStatusResponse>) {
        val responseCode = ApiResponseUtils.checkResponseCode(call, "call", response, "response", "get response")
        when (responseCode) {
            // Setting value directly needs the main thread, which is Retrofit's default callback
            // thread on Android. A null body still reaches observers.
            200 -> if (response.isSuccessful) liveData.value = response.body()
            // Only the exact code 500 reaches this toast. Any other non-200, non-401 code is
            // shown by showErrorResponse instead.
            500 -> (repository.context as BaseActivity).showToast("something went wrong please try again late")
            401 -> {
                // This branch only shows the message, and the restart follows after the when.
                val activity = repository.context as BaseActivity
                ApiResponseUtils.showSessionExpired(
                    repository.context.resources,
                    com.evtator.agristack.R.string.sessionExpire,
                    "getString(...)",
                    activity,
                    false
                ).setRegister(false)
            }
            else -> {
                ApiResponseUtils.showErrorResponse(response, StringBuilder(), ':', repository.context as BaseActivity)
            }
        }
        // Session expired: mark it and restart at MainActivity in a fresh task
        if (responseCode == 401) {
            // This runs only for 401, after the expiry message has been shown.
            mPrefs.setSessionOut(true)
            val intent = Intent(repository.context, MainActivity::class.java)
            // CLEAR_TASK requires NEW_TASK to take effect, so the pair discards the existing back
            // stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            repository.context.startActivity(intent)

        }
    }

    /**
     * This is called on transport or conversion errors. The dialog is dismissed before
     * handleFailure.
     */
    override fun onFailure(call: Call<UsePlotStatusResponse>, t: Throwable) {
        (repository.context as BaseActivity).dissmissDialog()
        ApiResponseUtils.handleFailure(t, repository.context as BaseActivity)
    }
}
