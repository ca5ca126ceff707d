/*
 * Requests an OTP through the RetrofitBuilder service and hands the response to the caller as
 * LiveData. getOTP enqueues the call and returns at once. The callback then dismisses the
 * BaseActivity's dialog and sets the body on a 200; otherwise it shows a toast for 500, calls
 * expireSession for 401, or passes the response to showErrorResponse.
 */
package com.evtator.agristack.data.repository

import util.ApiResponseUtils
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.evtator.agristack.data.api.ApiService
import com.evtator.agristack.data.api.RetrofitBuilder
import com.evtator.agristack.data.apimodel.RequestOTPModel
import com.evtator.agristack.data.apimodel.RequestOTPResponse
import com.evtator.agristack.ui.base.BaseActivity

class ContactDetailsFragmentRepository(var context: Context) {
    var client: ApiService = RetrofitBuilder.apiService

    fun getOTP(request: RequestOTPModel) : MutableLiveData<RequestOTPResponse> {
        // The cast means this repository must be built with a BaseActivity; any other Context
        // throws ClassCastException here, before a request is sent.
        val data = ApiResponseUtils.createLiveData<RequestOTPResponse>(context as BaseActivity)
        client.getOTP(request).enqueue(object : retrofit2.Callback<RequestOTPResponse> {
            override fun onFailure(call: retrofit2.Call<RequestOTPResponse>, t: Throwable) {
                (context as BaseActivity).dissmissDialog()
                ApiResponseUtils.handleFailure(t, context as BaseActivity)
            }

            override fun onResponse(call: retrofit2.Call<RequestOTPResponse>, response: retrofit2.Response<RequestOTPResponse>) {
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
                        ApiResponseUtils.expireSession(context as BaseActivity)
                    } else {
                        ApiResponseUtils.showErrorResponse(response, StringBuilder(), ':', context as BaseActivity)
                    }
                }
            }
        })
        return data
    }
}
