package com.evtator.agristack.data.repository

import util.createLiveData
import util.createSessionExpiredDialog
import util.handleFailure
import util.handleUnexpectedResponse
import util.logResponse
import android.content.Context
import android.content.Intent
import androidx.lifecycle.s0_2
import com.evtator.agristack.R
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.data.api.ApiService
import com.evtator.agristack.data.api.RetrofitBuilderNew
import com.evtator.agristack.data.apimodel.BaseApiResponse
import com.evtator.agristack.ui.activity.MainActivity
import com.evtator.agristack.ui.base.BaseActivity
import com.evtator.agristack.ui.custom_model.ChangePasswodModel

/**
 * Context must be a BaseActivity. Every callback casts it, so any other Context throws
 * ClassCastException.
 */
class ChangePasswordRepository(var context: Context) {
    var client: ApiService = RetrofitBuilderNew.apiService

    /**
     * Returns at once, before the request finishes. The result arrives later through the enqueued
     * callback.
     */
    fun getChangePassword(request: ChangePasswodModel) : s0_2<BaseApiResponse> {
        val data = (context as BaseActivity).createLiveData<BaseApiResponse>()
        client.userChangePassword(request).enqueue(object : retrofit2.Callback<BaseApiResponse> {
            override fun onFailure(call: retrofit2.Call<BaseApiResponse>, t: Throwable) {
                (context as BaseActivity).dissmissDialog()
                handleFailure(t, context as BaseActivity)
            }

            override fun onResponse(call: retrofit2.Call<BaseApiResponse>, response: retrofit2.Response<BaseApiResponse>) {
                logResponse(call, "call", response, "response", "get response")
                (context as BaseActivity).dissmissDialog()
                // Only 200 hands the body on, and body() may be null. Other 2xx codes such as 201
                // fall to the last branch.
                if (response.code() == 200) {
                    if (response.isSuccessful) {
                        data.h(response.body())
                    }
                } else {
                    if (response.code() == 500) {
                        (context as BaseActivity).showToast("something went wrong please try again late")
                    } else if (response.code() == 401) {
                        // On 401 the session-expired dialog is shown, sessionOut is set, and
                        // MainActivity is started on a cleared task.
                        createSessionExpiredDialog(context.resources, R.string.sessionExpire, "getString(...)", context as BaseActivity, false).setRegister(false)
                        mPrefs.sessionOut = true
                        val intent=Intent(context,MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        // FLAG_ACTIVITY_CLEAR_TASK takes effect only together with
                        // FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)

                    } else {
                        handleUnexpectedResponse(response, StringBuilder(), ':', context as BaseActivity)
                    }
                }
            }
        })
        return data
    }
}
