/*
 * Handles the Retrofit result of the unit-type list request by putting a 200 body into the
 * LiveData supplied by the caller. The code from ApiResponseUtils.checkResponseCode selects the
 * branch. 401 shows the expiry message, 500 shows a fixed toast, and any other code goes to
 * showErrorResponse. After the when, a 401 additionally stores the session-out flag and relaunches
 * MainActivity. onFailure handles calls with no HTTP response. All of these paths need
 * repository.context to be a BaseActivity.
 */
package com.evtator.agristack.data.repository

import util.ApiResponseUtils
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.data.apimodel.UnitTypeResponse
import com.evtator.agristack.ui.activity.MainActivity
import com.evtator.agristack.ui.base.BaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UnitTypeListCallback(private val liveData: MutableLiveData<UnitTypeResponse>, private val repository: LoginFragmentRepository) : Callback<UnitTypeResponse> {

    override fun onResponse(call: Call<UnitTypeResponse>, response: Response<UnitTypeResponse>) {
        val responseCode = ApiResponseUtils.checkResponseCode(call, "call", response, "response", "get response")

        when (responseCode) {
            // The value setter depends on Retrofit's main-thread callback on Android. A null body
            // is still assigned.
            200 -> if (response.isSuccessful) liveData.value = response.body()
            401 -> {
                val activity = repository.context as BaseActivity
                ApiResponseUtils.showSessionExpired(
                    repository.context.resources,
                    com.evtator.agristack.R.string.sessionExpire,
                    "getString(...)",
                    activity,
                    false
                ).setRegister(false)
            }
            500 -> (repository.context as BaseActivity).showToast("something went wrong please try again late")
            else -> {
                // This branch covers every code except 200, 401 and 500, so 403, 404 and 502 all
                // land here.
                ApiResponseUtils.showErrorResponse(response, StringBuilder(), ':', repository.context as BaseActivity)
            }
        }

        // Session expired: mark it and restart at MainActivity in a fresh task
        if (responseCode == 401) {
            // The flag is stored before startActivity, after the expiry message was shown above.
            mPrefs.setSessionOut(true)
            val intent = Intent(repository.context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // NEW_TASK plus CLEAR_TASK together make MainActivity the root of a fresh task.
            repository.context.startActivity(intent)
        }
    }

    /**
     * The dialog is dismissed before the throwable is passed to handleFailure.
     */
    override fun onFailure(call: Call<UnitTypeResponse>, t: Throwable) {
        (repository.context as BaseActivity).dissmissDialog()
        ApiResponseUtils.handleFailure(t, repository.context as BaseActivity)
    }
}
