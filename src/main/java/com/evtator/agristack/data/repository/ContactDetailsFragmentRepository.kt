package com.evtator.agristack.data.repository

import util.createLiveData
import util.handleFailure
import util.handleUnexpectedResponse
import util.logResponse
import android.content.Context
import androidx.lifecycle.s0_2
import com.evtator.agristack.data.api.ApiService
import com.evtator.agristack.data.api.RetrofitBuilder
import com.evtator.agristack.data.apimodel.RequestOTPModel
import com.evtator.agristack.data.apimodel.RequestOTPResponse
import com.evtator.agristack.ui.base.BaseActivity

/**
 * Uses RetrofitBuilder, not RetrofitBuilderNew. Context must be a BaseActivity or the casts throw.
 */
class ContactDetailsFragmentRepository(var context: Context) {
    var client: ApiService = RetrofitBuilder.apiService

    fun getOTP(request: RequestOTPModel) : s0_2<RequestOTPResponse> {
        val data = (context as BaseActivity).createLiveData<RequestOTPResponse>()
        // The call is enqueued, so data is returned empty and filled only on a 200 response.
        client.getOTP(request).enqueue(object : retrofit2.Callback<RequestOTPResponse> {
            // Network and conversion errors land here. Nothing is handed to data, so observers get
            // no value.
            override fun onFailure(call: retrofit2.Call<RequestOTPResponse>, t: Throwable) {
                (context as BaseActivity).dissmissDialog()
                handleFailure(t, context as BaseActivity)
            }

            override fun onResponse(call: retrofit2.Call<RequestOTPResponse>, response: retrofit2.Response<RequestOTPResponse>) {
                logResponse(call, "call", response, "response", "get response")
                (context as BaseActivity).dissmissDialog()
                if (response.code() == 200) {
                    if (response.isSuccessful) {
                        data.h(response.body())
                    }
                } else {
                    if (response.code() == 500) {
                        (context as BaseActivity).showToast("something went wrong please try again late")
                    } else if (response.code() == 401) {

                    } else {
                        handleUnexpectedResponse(response, StringBuilder(), ':', context as BaseActivity)
                    }
                }
            }
        })
        return data
    }
}
