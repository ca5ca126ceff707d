/*
 * Completes a Retrofit request that returns NATypeResponse. A body reaches liveData only on a 200
 * from checkResponseCode together with isSuccessful. A 500 produces a toast, a 401 sets the
 * session-out flag and restarts at MainActivity, and other codes show the error body. Failures
 * without a response dismiss the dialog and go to handleFailure. The repository's context is cast
 * to BaseActivity on each non-200 path.
 */
package com.evtator.agristack.data.repository

import util.ApiResponseUtils
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.evtator.agristack.R
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.data.apimodel.NATypeResponse
import com.evtator.agristack.ui.activity.MainActivity
import com.evtator.agristack.ui.base.BaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetNaTypeListCallback(val liveData: MutableLiveData<NATypeResponse?>,val repository: LoginFragmentRepository): Callback<NATypeResponse> {
    override fun onFailure(call: Call<NATypeResponse>, t: Throwable) {
        (repository.context as BaseActivity).dissmissDialog()
        ApiResponseUtils.handleFailure(t, (repository.context as BaseActivity))

    }

    override fun onResponse(call: Call<NATypeResponse>, response: Response<NATypeResponse>) {
        // This value decides only the 200 case. The 500 and 401 checks below read response.code()
        // directly.
        val code = ApiResponseUtils.checkResponseCode(call, "call", response, "response", "get response")
        if(code==200)
        {
            if (response.isSuccessful) {
                // This runs on the main thread, as Retrofit on Android dispatches callbacks there.
                // A null body is forwarded as null.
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
            // Written before startActivity, so the stored flag is already true when MainActivity
            // is created.
            mPrefs.sessionOut = true
            val intent = Intent(repository.context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // NEW_TASK makes CLEAR_TASK take effect, leaving MainActivity as the root of a new
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            repository.context!!.startActivity(intent)
        }
        else {
            // Handle any other unexpected response codes
            ApiResponseUtils.showErrorResponse(response, StringBuilder(), ':', (repository.context as BaseActivity))
        }
    }


}
