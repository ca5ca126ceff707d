/*
 * Publishes the crop type list to observers of a MutableLiveData and turns every other outcome
 * into UI feedback on the BaseActivity held by the repository. The body is set only after
 * checkResponseCode returns 200 and isSuccessful holds. When the helper returns something else,
 * the raw code picks a toast for 500, a forced return to MainActivity for 401, or
 * showErrorResponse for the rest.
 */
package com.evtator.agristack.data.repository

import util.ApiResponseUtils
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.evtator.agristack.R
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.data.apimodel.CropTypeResponse
import com.evtator.agristack.ui.activity.MainActivity
import com.evtator.agristack.ui.base.BaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CropTypeListCallback(
    private val liveData: MutableLiveData<CropTypeResponse>,
    private val repository: LoginFragmentRepository,
) :
    Callback<CropTypeResponse> {
    override fun onFailure(call: Call<CropTypeResponse>, t: Throwable) {
        (repository.context as BaseActivity).dissmissDialog()
        // This runs only when no HTTP response exists, so no status code is available, and the
        // dialog is closed before handleFailure reports the throwable.
        ApiResponseUtils.handleFailure(t,repository.context as BaseActivity)    }

    override fun onResponse(
        call: Call<CropTypeResponse>,
        response: Response<CropTypeResponse>,
    ) {
        if (ApiResponseUtils.checkResponseCode(call,"call",response,"response","get response")==200) {
            if (response.isSuccessful) {
                liveData.value = response.body()
            }
        }
        else if (response.code() == 500){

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
            // With NEW_TASK, CLEAR_TASK removes every activity in the current task, so
            // MainActivity starts as the only one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            repository.context.startActivity(intent)
        }


        else {
            ApiResponseUtils.showErrorResponse(response, StringBuilder(), ':',repository.context as BaseActivity)
        }
    }
}
