/*
 * Backs the forgot-password flow with two requests on the RetrofitBuilderNew service: a check
 * whether a mobile number exists, and the password reset itself, both built from the same
 * ForgotPaaswordModel type. Each method enqueues its call and returns a LiveData at once, which
 * the callback fills only on a 200. The two methods share no state besides client and context, so
 * any order between them is up to the caller.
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
import com.evtator.agristack.data.apimodel.CheckMobileExistResponse
import com.evtator.agristack.data.apimodel.ForgotPasswordApiResponse
import com.evtator.agristack.ui.activity.MainActivity
import com.evtator.agristack.ui.base.BaseActivity
import com.evtator.agristack.ui.custom_model.ForgotPaaswordModel

/**
 * Both calls follow the same flow: dismiss the dialog, then 200 hands the body on, 500 shows a
 * toast, 401 ends the session, and any other code goes to showErrorResponse.
 */
class ForgotPasswordRepository(var context: Context) {
    /**
     * Shared by both methods. It is a var and can be reassigned; each call reads it when its
     * request is built.
     */
    var client: ApiService = RetrofitBuilderNew.apiService

    /**
     * Returns an empty LiveData at once. It receives the CheckMobileExistResponse only when the
     * server answers 200, and it gets no value after a network failure, a 500 or a 401.
     */
    fun getCheckMobilleexistRepository(request: ForgotPaaswordModel) : MutableLiveData<CheckMobileExistResponse> {
        val data = ApiResponseUtils.createLiveData<CheckMobileExistResponse>(context as BaseActivity)
        client.usercheckMobileExist(request).enqueue(object : retrofit2.Callback<CheckMobileExistResponse> {
            // Retrofit calls this for transport errors, such as no connection or a timeout, and
            // for a body that could not be converted. The dialog is closed first so it does not
            // stay on screen while handleFailure reports the error.
            override fun onFailure(call: retrofit2.Call<CheckMobileExistResponse>, t: Throwable) {
                (context as BaseActivity).dissmissDialog()
                ApiResponseUtils.handleFailure(t, context as BaseActivity)
            }

            override fun onResponse(call: retrofit2.Call<CheckMobileExistResponse>, response: retrofit2.Response<CheckMobileExistResponse>) {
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
                        // On a 401 the session-expired message is shown and mPrefs.sessionOut is
                        // set before MainActivity is started with CLEAR_TASK plus NEW_TASK, which
                        // finishes the current back stack so the user cannot return to this
                        // screen.
                        ApiResponseUtils.showSessionExpired(context.resources, R.string.sessionExpire, "getString(...)", context as BaseActivity, false).setRegister(false)
                        mPrefs.sessionOut = true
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

    /**
     * Handles the reset request the same way as the mobile check. The LiveData gets the
     * ForgotPasswordApiResponse on a 200 and nothing otherwise, so an observer waiting on it gets
     * no callback when an error occurs.
     */
    fun getForgotPassword(request: ForgotPaaswordModel) : MutableLiveData<ForgotPasswordApiResponse> {
        val data = ApiResponseUtils.createLiveData<ForgotPasswordApiResponse>(context as BaseActivity)
        client.userForgotPassword(request).enqueue(object : retrofit2.Callback<ForgotPasswordApiResponse> {
            override fun onFailure(call: retrofit2.Call<ForgotPasswordApiResponse>, t: Throwable) {
                (context as BaseActivity).dissmissDialog()
                ApiResponseUtils.handleFailure(t, context as BaseActivity)
            }

            override fun onResponse(call: retrofit2.Call<ForgotPasswordApiResponse>, response: retrofit2.Response<ForgotPasswordApiResponse>) {
                // checkResponseCode runs before the dialog is dismissed and before any status
                // branch, so it sees every response, including 401 and 500.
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
