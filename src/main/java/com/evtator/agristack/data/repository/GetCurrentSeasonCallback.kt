/*
 * Routes the result of a Retrofit request for CurrentSeasonResponse either into liveData or into a
 * reaction on the screen. Transport failures close the progress dialog and go to
 * ApiResponseUtils.handleFailure. HTTP responses are split into 200, 500, 401 and any other code.
 * Every path except the 200 one casts repository.context to BaseActivity, so the repository must
 * hold a BaseActivity when the callback runs.
 */
package com.evtator.agristack.data.repository

import util.ApiResponseUtils
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.evtator.agristack.R
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.data.apimodel.CurrentSeasonResponse
import com.evtator.agristack.ui.activity.MainActivity
import com.evtator.agristack.ui.base.BaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetCurrentSeasonCallback (val liveData: MutableLiveData<CurrentSeasonResponse?>,val repository: LoginFragmentRepository): Callback<CurrentSeasonResponse>{
    override fun onFailure(call: Call<CurrentSeasonResponse>, t: Throwable) {
        (repository.context as BaseActivity).dissmissDialog()
        ApiResponseUtils.handleFailure(t, repository.context as BaseActivity)

    }

    override fun onResponse(call: Call<CurrentSeasonResponse>, response: Response<CurrentSeasonResponse>) {
        // Only the 200 test reads this helper result. The 500 and 401 tests below read
        // response.code() directly, so a non-200 helper result falls through to the raw status
        // checks.
        val code = ApiResponseUtils.checkResponseCode(call, "call", response, "response", "get response")
        if(code==200)
        {
            if (response.isSuccessful) {
                // Setting value directly needs the main thread, which is where Retrofit on Android
                // delivers enqueued callbacks. A successful response with no body stores null for
                // observers.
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
            // CLEAR_TASK only works together with NEW_TASK. Combined, they drop the current back
            // stack, so MainActivity becomes the root and Back cannot return to the expired
            // screen.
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
