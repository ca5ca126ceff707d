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
import com.evtator.agristack.data.apimodel.UpdateLanguageReqModel
import com.evtator.agristack.ui.activity.MainActivity
import com.evtator.agristack.ui.base.BaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LanguageRepository(var context: Context) {
    var client: ApiService = RetrofitBuilderNew.apiService

    fun updateLanguage(updateLanguageReqModel: UpdateLanguageReqModel) : MutableLiveData<BaseApiResponse> {
        // createLiveData is called on the context as a BaseActivity, so any other Context throws
        // ClassCastException here.
        val data = ApiResponseUtils.createLiveData<BaseApiResponse>(context as BaseActivity)
        client.updateLanguage(updateLanguageReqModel).enqueue(object : Callback<BaseApiResponse> {
            override fun onResponse(call: Call<BaseApiResponse>, response: Response<BaseApiResponse>) {
                ApiResponseUtils.checkResponseCode(call, "call", response, "response", "get response")
                (context as BaseActivity).dissmissDialog()
                when (response.code()) {
                    200 -> data.value = response.body()
                    500 -> (context as BaseActivity).showToast("something went wrong please try again late")
                    401 -> {
                        ApiResponseUtils.showSessionExpired(context.resources, R.string.sessionExpire, "getString(...)", context as BaseActivity, false).setRegister(false)
                        mPrefs.sessionOut = true
                        context.startActivity(Intent(context, MainActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                    else -> ApiResponseUtils.showErrorResponse(response, StringBuilder(), ':', context as BaseActivity)
                }
            }

            override fun onFailure(call: Call<BaseApiResponse>, t: Throwable) {
                (context as BaseActivity).dissmissDialog()
                ApiResponseUtils.handleFailure(t, context as BaseActivity)
            }
        })
        return data
    }
}
