/*
 * Sends a language update through the RetrofitBuilderNew service and leaves the call handling and
 * the LiveData to ApiResponseUtils.enqueue.
 */
package com.evtator.agristack.data.repository

import util.ApiResponseUtils
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.evtator.agristack.data.api.ApiService
import com.evtator.agristack.data.api.RetrofitBuilderNew
import com.evtator.agristack.data.apimodel.BaseApiResponse
import com.evtator.agristack.data.apimodel.UpdateLanguageReqModel
import com.evtator.agristack.ui.base.BaseActivity

class LanguageRepository(var context: Context) {
    /**
     * Unlike the other repositories, this class has no callback of its own; response handling for
     * this call lives in ApiResponseUtils.enqueue.
     */
    var client: ApiService = RetrofitBuilderNew.apiService

    fun updateLanguage(updateLanguageReqModel: UpdateLanguageReqModel) : MutableLiveData<BaseApiResponse> {
        // enqueue is called with the context as a BaseActivity, so any other Context throws
        // ClassCastException here.
        return ApiResponseUtils.enqueue(client.updateLanguage(updateLanguageReqModel), context as BaseActivity)
    }
}
