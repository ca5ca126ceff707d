/*
 * Receives the Retrofit result of the unable-to-survey-reason request and hands a 200 body to the
 * LiveData the caller observes. onResponse branches once on the code from
 * ApiResponseUtils.checkResponseCode and shows the matching message through the repository's
 * activity. For a 401, a second check after the when records the session-out flag and relaunches
 * MainActivity, so the message is shown before the restart. onFailure handles requests that got no
 * HTTP response.
 */
package com.evtator.agristack.data.repository

import util.ApiResponseUtils
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.data.apimodel.UnableToSurveyReasonResponse
import com.evtator.agristack.ui.activity.MainActivity
import com.evtator.agristack.ui.base.BaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UnableToSurveyReasonCallback(private val liveData: MutableLiveData<UnableToSurveyReasonResponse>, private val repository: LoginFragmentRepository) :
    Callback<UnableToSurveyReasonResponse> {

    override fun onResponse(call: Call<UnableToSurveyReasonResponse>, response: Response<UnableToSurveyReasonResponse>) {
        val responseCode = ApiResponseUtils.checkResponseCode(call, "call", response, "response", "get response")
        // The branches match distinct constants, so listing 500 before 401 changes nothing. Any
        // code other than 200, 401 or 500 falls to else.
        when (responseCode) {
            // Assigning with the setter assumes a main-thread callback, Retrofit's default on
            // Android. A null body is still assigned.
            200 -> if (response.isSuccessful) liveData.value = response.body()
            500 -> (repository.context as BaseActivity).showToast("something went wrong please try again late")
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
            else -> ApiResponseUtils.showErrorResponse(response, StringBuilder(), ':', repository.context as BaseActivity)
        }
        // Session expired: mark it and restart at MainActivity in a fresh task
        if (responseCode == 401) {
            // This runs after the when has already shown the expiry message on the current
            // activity.
            mPrefs.setSessionOut(true)
            val intent = Intent(repository.context, MainActivity::class.java)
            // NEW_TASK must accompany CLEAR_TASK for the old task to be cleared.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            repository.context.startActivity(intent)
        }
    }

    /**
     * The cast requires repository.context to be a BaseActivity. dissmissDialog runs before the
     * failure is reported.
     */
    override fun onFailure(call: Call<UnableToSurveyReasonResponse>, t: Throwable) {
        (repository.context as BaseActivity).dissmissDialog()
        ApiResponseUtils.handleFailure(t, repository.context as BaseActivity)
    }
}
