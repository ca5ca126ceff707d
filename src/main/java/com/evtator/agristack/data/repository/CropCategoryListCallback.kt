/*
 * Handles the response of the crop category list request and publishes its body to observers
 * through the supplied MutableLiveData. onFailure covers requests that produced no HTTP response,
 * closing the dialog before handing off to handleFailure. onResponse checks checkResponseCode
 * first and then the raw code. A 200 from the helper delivers data, 500 shows a toast, and 401
 * ends the session by setting mPrefs.sessionOut and relaunching MainActivity.
 */
package com.evtator.agristack.data.repository

import util.ApiResponseUtils
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.evtator.agristack.R
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.data.apimodel.CropCategoryResponse
import com.evtator.agristack.ui.activity.MainActivity
import com.evtator.agristack.ui.base.BaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CropCategoryListCallback(
    private val liveData: MutableLiveData<CropCategoryResponse>,
    private val repository: LoginFragmentRepository,
) :
    Callback<CropCategoryResponse> {
    /**
     * Retrofit calls this when no HTTP response arrived, such as on a network error or a cancelled
     * call, and the dialog is closed first in that case.
     */
    override fun onFailure(call: Call<CropCategoryResponse>, t: Throwable) {
        (repository.context as BaseActivity).dissmissDialog()
        ApiResponseUtils.handleFailure(t,repository.context as BaseActivity)
    }

    override fun onResponse(
        call: Call<CropCategoryResponse>,
        response: Response<CropCategoryResponse>,
    ) {
        if (ApiResponseUtils.checkResponseCode(call,"call",response,"response","get response")==200) {
            if (response.isSuccessful) {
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
            // Starting MainActivity with CLEAR_TASK and NEW_TASK removes every activity in the
            // current task, this one included.
            repository.context.startActivity(intent)
        }

        else {
            // Every remaining status is handed to showErrorResponse, with a new StringBuilder each
            // time.
            ApiResponseUtils.showErrorResponse(response, StringBuilder(), ':',repository.context as BaseActivity)
        }
    }
}
