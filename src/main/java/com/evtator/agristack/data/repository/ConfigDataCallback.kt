/*
 * Feeds the config response into a MutableLiveData owned by the caller. Both callback methods
 * reach the UI through repository.context, which is cast to BaseActivity for the dialog, toast and
 * error helpers. onResponse publishes the body only when checkResponseCode returns 200. Otherwise
 * it uses response.code() to choose among a toast, a session reset and a generic error display.
 */
package com.evtator.agristack.data.repository

import util.ApiResponseUtils
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.evtator.agristack.R
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.data.apimodel.ConfigResponse
import com.evtator.agristack.ui.activity.MainActivity
import com.evtator.agristack.ui.base.BaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles the config request. Any status other than 200, 500 or 401 goes to showErrorResponse.
 */
class ConfigDataCallback(
    private val liveData: MutableLiveData<ConfigResponse>,
    private val repository: LoginFragmentRepository,
) :
    Callback<ConfigResponse> {
    override fun onFailure(call: Call<ConfigResponse>, t: Throwable) {
        (repository.context as BaseActivity).dissmissDialog()
        ApiResponseUtils.handleFailure(t,repository.context as BaseActivity)
    }

    override fun onResponse(
        call: Call<ConfigResponse>,
        response: Response<ConfigResponse>,
    ) {
        if (ApiResponseUtils.checkResponseCode(call,"call",response,"response","get response")==200) {
            if (response.isSuccessful) {
                // LiveData.value must be set on the main thread, and the body may be null and is
                // posted as it is.
                liveData.value = response.body()
            }
        } else if (response.code() == 500){

            (repository.context as BaseActivity).showToast("something went wrong please try again late")
        }
        else if(response.code() ==401) {
            // The cast throws ClassCastException when the repository's context is not a
            // BaseActivity, here and in every other branch that casts it.
            val activity = repository.context as BaseActivity
            ApiResponseUtils.showSessionExpired(
                repository.context.resources,
                R.string.sessionExpire,
                "getString(...)",
                activity,
                false
            ).setRegister(false)
            // The flag is stored before startActivity, so it is already set when MainActivity is
            // launched.
            mPrefs.sessionOut = true
            val intent = Intent(repository.context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            repository.context.startActivity(intent)
        }

        else {
            ApiResponseUtils.showErrorResponse(response, StringBuilder(), ':',repository.context as BaseActivity)
        }
    }
}
