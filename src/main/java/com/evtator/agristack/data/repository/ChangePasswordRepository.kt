/*
 * Sends a change-password request through the RetrofitBuilderNew service and hands back the result
 * as LiveData. getChangePassword returns the LiveData at once; later the Retrofit callback closes
 * the activity's dialog and either sets the body on a 200 or reacts to the error code. On a 401 it
 * marks the session as ended in mPrefs and restarts MainActivity in a fresh task. The Context
 * passed in must be a BaseActivity, since every step casts it.
 */
package com.evtator.agristack.data.repository

import util.ApiResponseUtils
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.evtator.agristack.R
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.data.api.ApiService
import com.evtator.agristack.data.api.RetrofitBuilderNew
import com.evtator.agristack.data.apimodel.BaseApiResponse
import com.evtator.agristack.ui.activity.MainActivity
import com.evtator.agristack.ui.base.BaseActivity
import com.evtator.agristack.ui.custom_model.ChangePasswodModel

class ChangePasswordRepository(var context: Context) {
    var client: ApiService = RetrofitBuilderNew.apiService

    /**
     * The returned LiveData holds nothing until the callback runs, and it stays empty on a failure
     * or on any code other than 200, so observers see only successful bodies.
     */
    fun getChangePassword(request: ChangePasswodModel) : MutableLiveData<BaseApiResponse> {
        val data = ApiResponseUtils.createLiveData<BaseApiResponse>(context as BaseActivity)
        client.userChangePassword(request).enqueue(object : retrofit2.Callback<BaseApiResponse> {
            override fun onFailure(call: retrofit2.Call<BaseApiResponse>, t: Throwable) {
                (context as BaseActivity).dissmissDialog()
                ApiResponseUtils.handleFailure(t, context as BaseActivity)
            }

            override fun onResponse(call: retrofit2.Call<BaseApiResponse>, response: retrofit2.Response<BaseApiResponse>) {
                ApiResponseUtils.checkResponseCode(call, "call", response, "response", "get response")
                (context as BaseActivity).dissmissDialog()
                if (response.code() == 200) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    }
                } else {
                    if (response.code() == 500) {
                        (context as BaseActivity).showToast("something went wrong please try again late")
                    } else if (response.code() == 401) {
                        ApiResponseUtils.showSessionExpired(context.resources, R.string.sessionExpire, "getString(...)", context as BaseActivity, false).setRegister(false)
                        mPrefs.sessionOut = true
                        // CLEAR_TASK only takes effect together with NEW_TASK. With both flags,
                        // the existing back stack is finished and MainActivity starts as the root
                        // of a new task, so the user cannot go back into screens of the expired
                        // session.
                        val intent=Intent(context,MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)

                    } else {
                        ApiResponseUtils.showErrorResponse(response, StringBuilder(), ':', context as BaseActivity)
                    }
                }
            }
        })
        return data
    }
}
