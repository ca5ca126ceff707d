package com.evtator.agristack.data.repository

import util.createLiveData
import android.content.Context
import androidx.lifecycle.s0_2
import com.evtator.agristack.data.api.ApiService
import com.evtator.agristack.data.api.RetrofitBuilderNew
import com.evtator.agristack.data.apimodel.BaseApiResponse
import com.evtator.agristack.data.apimodel.UpdateLanguageReqModel
import com.evtator.agristack.ui.base.BaseActivity

class LanguageRepository(var context: Context) {
    var client: ApiService = RetrofitBuilderNew.apiService

    fun updateLanguage(updateLanguageReqModel: UpdateLanguageReqModel) : s0_2<BaseApiResponse> {
        // createLiveData is called on the context as a BaseActivity, so any other Context throws
        // ClassCastException here.
        val data = (context as BaseActivity).createLiveData<BaseApiResponse>()
        return data
    }
}
