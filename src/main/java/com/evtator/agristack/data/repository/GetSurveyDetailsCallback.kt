/*
 * Handles one Retrofit request whose body is GetUpdateIOStatus. Only a 200 result from
 * checkResponseCode with isSuccessful true updates liveData. Status 500 shows a toast, status 401
 * ends the session and relaunches MainActivity in a cleared task, and other statuses show the
 * error response. A call that produced no response dismisses the dialog and reports through
 * handleFailure. Each non-200 path requires repository.context to be a BaseActivity.
 */
package com.evtator.agristack.data.repository

import util.ApiResponseUtils
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.evtator.agristack.R
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.data.apimodel.GetUpdateIOStatus
import com.evtator.agristack.ui.activity.MainActivity
import com.evtator.agristack.ui.base.BaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetSurveyDetailsCallback(val liveData: MutableLiveData<GetUpdateIOStatus?>, val repository: LoginFragmentRepository): Callback<GetUpdateIOStatus> {
    override fun onFailure(call: Call<GetUpdateIOStatus>, t: Throwable) {
        (repository.context as BaseActivity).dissmissDialog()
        // Closing the dialog before reporting keeps the progress indicator from outliving the
        // failed request.
        ApiResponseUtils.handleFailure(t, (repository.context as BaseActivity))

    }

    override fun onResponse(call: Call<GetUpdateIOStatus>, response: Response<GetUpdateIOStatus>) {
        // Only the 200 test depends on this value. The 500 and 401 tests read the raw response
        // code.
        val code = ApiResponseUtils.checkResponseCode(call, "call", response, "response", "get response")
        if(code==200)
        {
            if (response.isSuccessful) {
                // Direct assignment is valid here because Retrofit delivers Android callbacks on
                // the main thread. A null body reaches observers as null.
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
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // Combined with CLEAR_TASK, this flag discards the current task so that MainActivity
            // starts fresh as its root.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            repository.context!!.startActivity(intent)
        }
        else {
            // Handle any other unexpected response codes
            ApiResponseUtils.showErrorResponse(response, StringBuilder(), ':', (repository.context as BaseActivity))
        }

    }


}
