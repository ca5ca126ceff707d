/*
 * Routes the outcome of a Retrofit request for all plot data. A transport failure closes the
 * activity's dialog and passes the throwable to ApiResponseUtils.handleFailure. A response goes
 * through checkResponseCode first, and the body is posted into the shared MutableLiveData only
 * when that returns 200. Other outcomes branch on the raw HTTP code: 500 shows a toast, 401 flags
 * the session as out and restarts MainActivity in a new task, and anything else goes to
 * showErrorResponse.
 */
package com.evtator.agristack.data.repository

import util.ApiResponseUtils
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.evtator.agristack.R
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.data.apimodel.AllPlotDataResponse
import com.evtator.agristack.ui.activity.MainActivity
import com.evtator.agristack.ui.base.BaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AllPlotDataCallback(
    private val liveData: MutableLiveData<AllPlotDataResponse>,
    private val repository: LoginFragmentRepository,
) :
    Callback<AllPlotDataResponse> {
    override fun onFailure(call: Call<AllPlotDataResponse>, t: Throwable) {
        (repository.context as BaseActivity).dissmissDialog()
        ApiResponseUtils.handleFailure(t,repository.context as BaseActivity)
    }

    override fun onResponse(
        call: Call<AllPlotDataResponse>,
        response: Response<AllPlotDataResponse>,
    ) {
        // Only a 200 from checkResponseCode gets here. The branches below test response.code()
        // directly.
        if (ApiResponseUtils.checkResponseCode(call,"call",response,"response","get response all plots")==200) {
            // isSuccessful is true for any 2xx code, but body() may still be null, and a null is
            // posted unchanged to observers.
            if (response.isSuccessful) {
                liveData.value = response.body()
            }
        }else if (response.code() == 500){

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
                // CLEAR_TASK only takes effect together with NEW_TASK. With both set, the current
                // task is cleared and MainActivity becomes its root, so Back cannot return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                repository.context.startActivity(intent)
            }

                else {
            ApiResponseUtils.showErrorResponse(response, StringBuilder(), ':',repository.context as BaseActivity)
        }
    }
}
