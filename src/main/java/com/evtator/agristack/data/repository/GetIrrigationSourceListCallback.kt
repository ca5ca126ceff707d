/*
 * Maps the outcome of a Retrofit request for IrrigationSourceResponse onto liveData or onto UI
 * reactions. onFailure handles requests that produced no response. onResponse checks the status
 * first through ApiResponseUtils.checkResponseCode and then through response.code(). Only the 200
 * path avoids casting repository.context, so every other path throws if that context is not a
 * BaseActivity.
 */
package com.evtator.agristack.data.repository

import util.ApiResponseUtils
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.evtator.agristack.R
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.data.apimodel.IrrigationSourceResponse
import com.evtator.agristack.ui.activity.MainActivity
import com.evtator.agristack.ui.base.BaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetIrrigationSourceListCallback(val liveData: MutableLiveData<IrrigationSourceResponse?>,val repository: LoginFragmentRepository): Callback<IrrigationSourceResponse> {
    /**
     * Closes the progress dialog first so it does not stay on screen while the failure is
     * reported.
     */
    override fun onFailure(call: Call<IrrigationSourceResponse>, t: Throwable) {
        (repository.context as BaseActivity).dissmissDialog()
        ApiResponseUtils.handleFailure(t, (repository.context as BaseActivity))

    }

    override fun onResponse(call: Call<IrrigationSourceResponse>, response: Response<IrrigationSourceResponse>) {
        // A 200 result from this helper gates the data path. Codes 500 and 401 are read from the
        // raw response instead.
        val code = ApiResponseUtils.checkResponseCode(call, "call", response, "response", "get response")
        if(code==200)
        {
            if (response.isSuccessful) {
                // Setting value directly works because Retrofit on Android calls back on the main
                // thread. An empty success body becomes null in liveData.
                liveData.value = response.body()
            }

        }
        else if(response.code() == 500) {
            // 500 - Internal Server Error - Behavior when internal server error occurs
            (repository.context as BaseActivity).showToast("something went wrong please try again late")
        }
        else if (response.code() == 401) {
            // 401 - Unauthorized - Behavior when unauthorized access
            // Handle unauthorized access: mark the session as expired and restart at MainActivity
            ApiResponseUtils.showSessionExpired(
                repository.context!!.resources,
                R.string.sessionExpire,
                "getString(...)",
                 (repository.context as BaseActivity),
                false
            ).setRegister(false)
            mPrefs.sessionOut = true
            val intent = Intent(repository.context, MainActivity::class.java)
            // CLEAR_TASK requires NEW_TASK. Together they remove the existing back stack, so
            // MainActivity is the only screen left after the session ends.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            repository.context!!.startActivity(intent)
        }
        else {
            // Handle any other unexpected response codes
            ApiResponseUtils.showErrorResponse(response, StringBuilder(), ':', (repository.context as BaseActivity))
        }
    }


}
