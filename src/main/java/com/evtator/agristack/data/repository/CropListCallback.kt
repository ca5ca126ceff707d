/*
 * Receives the crop list request result on behalf of LoginFragmentRepository, whose context
 * supplies the activity used for every message and for navigation. The body reaches observers only
 * through liveData, and only when checkResponseCode yields 200 and Retrofit also reports success.
 * Failures without a response are reported by handleFailure after the dialog is dismissed.
 */
package com.evtator.agristack.data.repository

import util.ApiResponseUtils
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.evtator.agristack.R
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.data.apimodel.CropResponse
import com.evtator.agristack.ui.activity.MainActivity
import com.evtator.agristack.ui.base.BaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 200 delivers data, 500 shows a toast, 401 ends the session, and any other status is shown.
 */
class CropListCallback(
    private val liveData: MutableLiveData<CropResponse>,
    private val repository: LoginFragmentRepository,
) :
    Callback<CropResponse> {
    override fun onFailure(call: Call<CropResponse>, t: Throwable) {
        (repository.context as BaseActivity).dissmissDialog()
        ApiResponseUtils.handleFailure(t,repository.context as BaseActivity)
    }

    override fun onResponse(
        call: Call<CropResponse>,
        response: Response<CropResponse>,
    ) {
        if (ApiResponseUtils.checkResponseCode(call,"call",response,"response","get response")==200) {
            if (response.isSuccessful) {
                // A 2xx response with an empty body posts null, so observers have to allow for it.
                liveData.value = response.body()
            }
        } else if (response.code() == 500){

            (repository.context as BaseActivity).showToast("something went wrong please try again late")
        }
        else if(response.code() ==401) {
            // The context is cast to BaseActivity for showSessionExpired, and any other context
            // type throws at this point.
            val activity = repository.context as BaseActivity
            ApiResponseUtils.showSessionExpired(
                repository.context.resources,
                R.string.sessionExpire,
                "getString(...)",
                activity,
                false
            ).setRegister(false)
            mPrefs.sessionOut = true
            // Clearing the task on 401 sends the user back to MainActivity with sessionOut already
            // true.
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
