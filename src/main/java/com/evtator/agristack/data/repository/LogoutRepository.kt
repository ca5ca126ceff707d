/*
 * Sends a logout request through the shared Retrofit client and exposes the reply as LiveData.
 * getLogout returns its LiveData before the network call finishes, and the enqueued callback later
 * closes the progress dialog. It then either publishes the body or hands the error to
 * ApiResponseUtils helpers, so callers must observe the result rather than read it at once.
 */
package com.evtator.agristack.data.repository

import util.ApiResponseUtils
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.evtator.agristack.data.api.ApiService
import com.evtator.agristack.data.api.RetrofitBuilderNew
import com.evtator.agristack.data.apimodel.LogOutApiResponse
import com.evtator.agristack.ui.base.BaseActivity
import com.evtator.agristack.ui.custom_model.UserLogoutModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LogoutRepository(var context: Context) {
    var client: ApiService = RetrofitBuilderNew.apiService
    /**
     * Only a 200 reply ever sets a value; a 500, any other code or a transport failure leaves the
     * returned LiveData without an emission.
     */
    fun getLogout(request: UserLogoutModel): MutableLiveData<LogOutApiResponse> {
        val liveData: MutableLiveData<LogOutApiResponse> = ApiResponseUtils.createLiveData(context as BaseActivity)
        client.userLogout(request).enqueue(object : Callback<LogOutApiResponse> {
            override fun onResponse(
                call: Call<LogOutApiResponse>,
                response: Response<LogOutApiResponse>
            ) {
                ApiResponseUtils.checkResponseCode(call, "call", response, "response", "get response")
                (context as BaseActivity).dissmissDialog() // dismiss Progress
                when (response.code()) {
                    200 -> {
                        if (response.isSuccessful) {
                            liveData.value = response.body()
                        }
                    }
                    500 -> {
                        (context as BaseActivity).showToast("something went wrong please try again late")
                    }
                    else -> {
                        // There is no 401 branch here, so a 401 lands in this catch-all, along
                        // with successful codes such as 201 or 204.
                        ApiResponseUtils.showErrorResponse(response, StringBuilder(), ':', context as BaseActivity)
                    }
                }
            }

            override fun onFailure(call: Call<LogOutApiResponse>, t: Throwable) {
                (context as BaseActivity).dissmissDialog()
                ApiResponseUtils.handleFailure(t, context as BaseActivity)

            }
        })
        return liveData
    }
}
