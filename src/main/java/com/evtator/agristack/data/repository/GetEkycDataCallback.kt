/*
 * Handles one Retrofit request for EkycGetDataModel and publishes only a successful body, through
 * liveData. A network-level failure dismisses the progress dialog before ApiResponseUtils reports
 * the throwable. An HTTP reply is sorted as follows: 200 fills liveData, 500 shows a toast, 401
 * ends the session, and any other code goes to showErrorResponse. The context comes from the
 * repository and is force-cast to BaseActivity on every non-200 path, so any other context type
 * throws there.
 */
package com.evtator.agristack.data.repository

import util.ApiResponseUtils
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.evtator.agristack.R
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.data.apimodel.EkycGetDataModel
import com.evtator.agristack.ui.activity.MainActivity
import com.evtator.agristack.ui.base.BaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetEkycDataCallback(val liveData: MutableLiveData<EkycGetDataModel?>,val repository: LoginFragmentRepository): Callback<EkycGetDataModel> {
    /**
     * Runs when no HTTP response arrived, for example on a connection or parsing error.
     */
    override fun onFailure(call: Call<EkycGetDataModel>, t: Throwable) {
        (repository.context as BaseActivity).dissmissDialog()
        ApiResponseUtils.handleFailure(t, (repository.context as BaseActivity))

    }

    override fun onResponse(call: Call<EkycGetDataModel>, response: Response<EkycGetDataModel>) {
        // The 200 branch relies on this value, but the later branches test response.code() itself.
        val code = ApiResponseUtils.checkResponseCode(call, "call", response, "response", "get response")
        if(code==200)
        {
            if (response.isSuccessful) {
                // If the body is null, observers receive null rather than missing an update.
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
                (repository.context as BaseActivity), //this is not an activity so, cast context to baseActivity
               false
            ).setRegister(false)
            // The flag is written before MainActivity is launched, so it is already stored when
            // that activity starts.
            mPrefs.sessionOut = true
            val intent = Intent(repository.context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // NEW_TASK is needed for CLEAR_TASK to take effect. Together they leave MainActivity
            // alone in a fresh task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            repository.context!!.startActivity(intent)
        }
        else {
            // Handle any other unexpected response codes
            ApiResponseUtils.showErrorResponse(response, StringBuilder(), ':', (repository.context as BaseActivity))
        }


    }
}
