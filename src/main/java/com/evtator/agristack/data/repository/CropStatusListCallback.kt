/*
 * Loads the crop status list into a MutableLiveData and reports any failure through the activity
 * behind repository.context. A transport error dismisses the dialog and defers to handleFailure.
 * For a response, checkResponseCode decides whether the body is published. When it does not return
 * 200, response.code() selects a session reset on 401, a toast on 500, or the general error
 * display.
 */
package com.evtator.agristack.data.repository

import util.ApiResponseUtils
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.evtator.agristack.R
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.data.apimodel.CropStatusResponse
import com.evtator.agristack.ui.activity.MainActivity
import com.evtator.agristack.ui.base.BaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 401 is checked before 500 here, unlike most sibling callbacks. Both cannot match at once, so the
 * order changes nothing.
 */
class CropStatusListCallback(
    private val liveData: MutableLiveData<CropStatusResponse>,
    private val repository: LoginFragmentRepository,
) :
    Callback<CropStatusResponse> {
    /**
     * Retrofit calls this when the request produced no HTTP response, and the dialog is dismissed
     * before the failure is reported.
     */
    override fun onFailure(call: Call<CropStatusResponse>, t: Throwable) {
        (repository.context as BaseActivity).dissmissDialog()
        ApiResponseUtils.handleFailure(t,repository.context as BaseActivity)
    }

    override fun onResponse(
        call: Call<CropStatusResponse>,
        response: Response<CropStatusResponse>,
    ) {
        if (ApiResponseUtils.checkResponseCode(call,"call",response,"response","get response")==200) {
            if (response.isSuccessful) {
                // LiveData.setValue must be called on the main thread, and a null body is posted
                // unchanged.
                liveData.value = response.body()
            }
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
            // NEW_TASK is required for CLEAR_TASK to clear the existing back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            repository.context.startActivity(intent)
        }
        else if (response.code() == 500){

            (repository.context as BaseActivity).showToast("something went wrong please try again late")
        }
        else {
            ApiResponseUtils.showErrorResponse(response, StringBuilder(), ':',repository.context as BaseActivity)
        }
    }
}
