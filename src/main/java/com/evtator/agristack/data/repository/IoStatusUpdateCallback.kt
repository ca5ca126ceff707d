/*
 * Delivers the outcome of a Retrofit request whose body is a BaseApiResponse. On a 200 the body
 * goes into the caller's LiveData; every other outcome is reported through the activity held by
 * the repository. onResponse picks one branch from the code returned by
 * ApiResponseUtils.checkResponseCode. A 401 also stores the session-out flag and relaunches
 * MainActivity. onFailure handles requests that produced no HTTP response.
 */
package com.evtator.agristack.data.repository

import util.ApiResponseUtils
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.data.apimodel.BaseApiResponse
import com.evtator.agristack.ui.activity.MainActivity
import com.evtator.agristack.ui.base.BaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * repository.context must be a BaseActivity when a callback runs, because every non-200 path casts
 * it and would throw ClassCastException otherwise.
 */
class IoStatusUpdateCallback(private val liveData: MutableLiveData<BaseApiResponse>, private val repository: LoginFragmentRepository) : Callback<BaseApiResponse> {

    override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
        val responseCode = ApiResponseUtils.checkResponseCode(call, "call", response, "response", "get response")

        when (responseCode) {
            // This assigns through the value setter rather than postValue, so it relies on
            // Retrofit running callbacks on the main thread, which is its Android default. A null
            // body is still assigned and reaches observers.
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
                ApiResponseUtils.showErrorResponse(response, StringBuilder(), ':', repository.context as BaseActivity)
            }
        }

        // Session expired: mark it and restart at MainActivity in a fresh task
        if (responseCode == 401) {
            mPrefs.setSessionOut(true)
            val intent = Intent(repository.context, MainActivity::class.java)
            // CLEAR_TASK only takes effect together with NEW_TASK, so both flags are needed to
            // drop the existing back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            repository.context.startActivity(intent)
        }
    }

    /**
     * dissmissDialog runs before handleFailure reports the throwable.
     */
    override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
        (repository.context as BaseActivity).dissmissDialog()
        ApiResponseUtils.handleFailure(t, repository.context as BaseActivity)
    }
}
