/*
 * Handles the crop variety list request for LoginFragmentRepository. Results flow one way: a 200
 * from checkResponseCode with a successful response puts the body in liveData for its observers.
 * Every other outcome only produces feedback on the repository's activity. A 401 also writes
 * mPrefs.sessionOut and restarts MainActivity in a cleared task.
 */
package com.evtator.agristack.data.repository

import util.ApiResponseUtils
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.evtator.agristack.R
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.data.apimodel.CropVarietyResponse
import com.evtator.agristack.ui.activity.MainActivity
import com.evtator.agristack.ui.base.BaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CropVarietyListCallback(
    private val liveData: MutableLiveData<CropVarietyResponse>,
    private val repository: LoginFragmentRepository,
) :
    Callback<CropVarietyResponse> {
    override fun onFailure(call: Call<CropVarietyResponse>, t: Throwable) {
        (repository.context as BaseActivity).dissmissDialog()
        // The throwable goes to handleFailure after the dialog is gone, and the context must be a
        // BaseActivity for both calls.
        ApiResponseUtils.handleFailure(t,repository.context as BaseActivity)
    }

    override fun onResponse(
        call: Call<CropVarietyResponse>,
        response: Response<CropVarietyResponse>,
    ) {
        if (ApiResponseUtils.checkResponseCode(call,"call",response,"response","get response")==200) {
            if (response.isSuccessful) {
                // body() is nullable even on success, and a null reaches observers as it is.
                liveData.value = response.body()
            }
        } else if (response.code() == 500){

            (repository.context as BaseActivity).showToast("something went wrong please try again late")
        }
        else if(response.code() ==401) {
            val activity = repository.context as BaseActivity
            ApiResponseUtils.showSessionExpired(
                repository.context.resources,
                R.string.sessionExpire,
                "getString(...)",
                activity,
                false
            ).setRegister(false)
            mPrefs.sessionOut = true
            val intent = Intent(repository.context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Because CLEAR_TASK and NEW_TASK are both set, this activity is finished along with
            // the rest of the task.
            repository.context.startActivity(intent)
        }

        else {
            ApiResponseUtils.showErrorResponse(response, StringBuilder(), ':',repository.context as BaseActivity)
        }
    }
}
