/*
 * Routes the Retrofit result of a unit-names-by-village request: a 200 body is set on the caller's
 * LiveData, and other codes become user-facing messages on the repository's activity. onResponse
 * chooses a branch from ApiResponseUtils.checkResponseCode's result. On a 401 it then saves the
 * session-out flag and relaunches MainActivity in a cleared task. onFailure handles calls that
 * failed without any HTTP response. Every path except 200 casts repository.context to
 * BaseActivity.
 */
package com.evtator.agristack.data.repository

import util.ApiResponseUtils
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.data.apimodel.UnitNameByVillageResponse
import com.evtator.agristack.ui.activity.MainActivity
import com.evtator.agristack.ui.base.BaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UnitByVillageCallback(private val liveData: MutableLiveData<UnitNameByVillageResponse>, private val repository: LoginFragmentRepository) :
    Callback<UnitNameByVillageResponse> {

    override fun onResponse(call: Call<UnitNameByVillageResponse>, response: Response<UnitNameByVillageResponse>) {
        val responseCode = ApiResponseUtils.checkResponseCode(call, "call", response, "response", "get response")

        when (responseCode) {
            // setValue must run on the main thread, which Retrofit's default Android executor
            // guarantees. A 200 that Retrofit does not mark successful sets nothing.
            200 -> if (response.isSuccessful) liveData.value = response.body()
            500 -> (repository.context as BaseActivity).showToast("something went wrong please try again late")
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
            else -> {
                // For example, both a 404 and a 201 land here, since only 200, 401 and 500 have
                // their own branches.
                ApiResponseUtils.showErrorResponse(response, StringBuilder(), ':', repository.context as BaseActivity)
            }
        }

        // Session expired: mark it and restart at MainActivity in a fresh task
        if (responseCode == 401) {
            mPrefs.setSessionOut(true)
            val intent = Intent(repository.context, MainActivity::class.java)
            // CLEAR_TASK is only honoured together with NEW_TASK, so both flags are needed to
            // empty the current back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            repository.context.startActivity(intent)
        }
    }

    /**
     * Retrofit invokes this for network or conversion errors. The dialog is dismissed before
     * handleFailure reports t.
     */
    override fun onFailure(call: Call<UnitNameByVillageResponse>, t: Throwable) {
        (repository.context as BaseActivity).dissmissDialog()
        ApiResponseUtils.handleFailure(t, repository.context as BaseActivity)
    }
}
