/*
 * Loads two pieces of home-dashboard data through the RetrofitBuilder service: a farmer photo for
 * a given request, and the my-info details, which take no argument. Each method creates a LiveData
 * bound to the BaseActivity, enqueues the call, and returns the LiveData before any answer
 * arrives. Both callbacks close the dialog and set the body for a 200; otherwise they route 500 to
 * a toast, 401 to expireSession, and any other code to showErrorResponse. The two calls are
 * independent, so they may complete in either order.
 */
package com.evtator.agristack.data.repository

import util.ApiResponseUtils
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.evtator.agristack.data.api.ApiService
import com.evtator.agristack.data.api.RetrofitBuilder
import com.evtator.agristack.data.apimodel.RequestFarmerPhotoModel
import com.evtator.agristack.data.apimodel.ViewFarmerPhotoModel
import com.evtator.agristack.data.apimodel.ViewMyInfoResponseModel
import com.evtator.agristack.ui.base.BaseActivity

/**
 * Must be constructed with a BaseActivity, because every method and callback casts context to it.
 */
class HomeDashboardFragmentRepository(var context: Context) {
    var client: ApiService = RetrofitBuilder.apiService

    /**
     * The photo arrives only through the returned LiveData. Because LiveData keeps its latest
     * value, an observer attached after a 200 has been delivered still receives it.
     */
    fun getViewFarmerPhoto(req: RequestFarmerPhotoModel): MutableLiveData<ViewFarmerPhotoModel> {
        val data = ApiResponseUtils.createLiveData<ViewFarmerPhotoModel>(context as BaseActivity)
        client.getViewFarmerPhoto(req).enqueue(object :
            retrofit2.Callback<ViewFarmerPhotoModel> {
            // Network or conversion failures end here. The data is never set, so the screen learns
            // of the error only through handleFailure and not through the LiveData.
            override fun onFailure(call: retrofit2.Call<ViewFarmerPhotoModel>, t: Throwable) {
                (context as BaseActivity).dissmissDialog()
                ApiResponseUtils.handleFailure(t, context as BaseActivity)
            }

            override fun onResponse(
                call: retrofit2.Call<ViewFarmerPhotoModel>,
                response: retrofit2.Response<ViewFarmerPhotoModel>
            ) {
                ApiResponseUtils.checkResponseCode(call, "call", response, "response", "get response")
                (context as BaseActivity).dissmissDialog()
                // 200 is the only code that delivers a body. Codes such as 201 or 204 go to
                // showErrorResponse.
                if (response.code() == 200) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    }
                } else {
                    if (response.code() == 500) {
                        (context as BaseActivity).showToast("something went wrong please try again late")
                    } else if (response.code() == 401) {
                        // A 401 goes to expireSession. A 500, by contrast, only shows a toast and
                        // leaves the session in place.
                        ApiResponseUtils.expireSession(context as BaseActivity)
                    } else {
                        ApiResponseUtils.showErrorResponse(
                            response,
                            StringBuilder(),
                            ':',
                            context as BaseActivity
                        )
                    }
                }
            }
        })
        return data
    }

    fun getViewMyInfoDetails(): MutableLiveData<ViewMyInfoResponseModel> {
        // Takes no arguments, so each call sends the same request and creates a separate LiveData;
        // observers of an earlier LiveData do not see later results.
        val data = ApiResponseUtils.createLiveData<ViewMyInfoResponseModel>(context as BaseActivity)
        client.getViewMyInfoDetails().enqueue(object :
            retrofit2.Callback<ViewMyInfoResponseModel> {
            override fun onFailure(call: retrofit2.Call<ViewMyInfoResponseModel>, t: Throwable) {
                (context as BaseActivity).dissmissDialog()
                ApiResponseUtils.handleFailure(t, context as BaseActivity)
            }

            override fun onResponse(
                call: retrofit2.Call<ViewMyInfoResponseModel>,
                response: retrofit2.Response<ViewMyInfoResponseModel>
            ) {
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
                        ApiResponseUtils.showErrorResponse(
                            response,
                            StringBuilder(),
                            ':',
                            context as BaseActivity
                        )
                    }
                }
            }
        })
        return data
    }
}
