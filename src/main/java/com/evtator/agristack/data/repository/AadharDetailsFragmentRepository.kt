/*
 * Wraps the Aadhar validation, eKYC, eSign and mobile-duplication calls on ApiService so that each
 * one returns a MutableLiveData a screen can observe. Every public method follows the same path.
 * It builds the LiveData through ApiResponseUtils.createLiveData, enqueues the Retrofit call
 * asynchronously and returns the LiveData at once, before any result exists. When the callback
 * runs, the activity's dialog is dismissed first. The status code then decides whether the body is
 * published, a toast is shown, the session is expired or the error response is displayed. The only
 * shared state is the context, which every method casts to BaseActivity, and the single ApiService
 * client.
 */
package com.evtator.agristack.data.repository

import util.ApiResponseUtils
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.evtator.agristack.data.api.ApiService
import com.evtator.agristack.data.api.RetrofitBuilder
import com.evtator.agristack.data.apimodel.CheckNumberDuplicationModel
import com.evtator.agristack.data.apimodel.FaceAuthReq
import com.evtator.agristack.data.apimodel.GetDataByAadharResponse
import com.evtator.agristack.data.apimodel.GetEKYCDataValidateOTPModel
import com.evtator.agristack.data.apimodel.GetESIGNResponseModel
import com.evtator.agristack.data.apimodel.GetFarmerEKYCModel
import com.evtator.agristack.data.apimodel.RequestCheckNumberDuplicationModel
import com.evtator.agristack.data.apimodel.RequestEkycOtpModel
import com.evtator.agristack.data.apimodel.RequestGetESIGN
import com.evtator.agristack.data.apimodel.ValidateAadharResponse
import com.evtator.agristack.data.apimodel.ValidateOtpAndGetEkycDataRequestDAO
import com.evtator.agristack.ui.base.BaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * context must be a BaseActivity. Every method casts it with as, so any other Context type throws
 * ClassCastException on the first call, before the request is enqueued.
 */
class AadharDetailsFragmentRepository(var context: Context) {

    /**
     * Read once from RetrofitBuilder.apiService when the repository is constructed, then reused by
     * every request method below.
     */
    var client: ApiService = RetrofitBuilder.apiService

    /**
     * Passes aadharNumber to getValidateAadhar and returns the LiveData immediately. The LiveData
     * gets a value later, and only if the server answers 200, so observers must not expect a
     * synchronous result. Each call creates a new LiveData, so an observer of an earlier call
     * never sees a later call's result.
     */
    fun getValidateAadharNumber(aadharNumber: String): MutableLiveData<ValidateAadharResponse> {

        // The LiveData comes from ApiResponseUtils.createLiveData.
        val data = ApiResponseUtils.createLiveData<ValidateAadharResponse>(context as BaseActivity)

        // enqueue runs the request off the calling thread. On Android, Retrofit delivers both
        // callbacks on the main thread, which lets the 200 branch assign data.value directly.
        client.getValidateAadhar(aadharNumber).enqueue(object : Callback<ValidateAadharResponse> {
            // Covers network or conversion errors, where no HTTP code exists. The dialog is closed
            // and the Throwable goes to handleFailure, while this method leaves the LiveData
            // without a value.
            override fun onFailure(call: Call<ValidateAadharResponse>, t: Throwable) {
                (context as BaseActivity).dissmissDialog()
                ApiResponseUtils.handleFailure(t, context as BaseActivity)
            }

            // Reached for every HTTP reply, including error codes, because Retrofit routes 4xx and
            // 5xx responses here rather than to onFailure.
            override fun onResponse(call: Call<ValidateAadharResponse>, response: Response<ValidateAadharResponse>) {
                // Gets the call and response with fixed label strings before any branching, so it
                // runs for every status code.
                ApiResponseUtils.checkResponseCode(call, "call", response, "response", "get response")
                (context as BaseActivity).dissmissDialog()
                // The dialog is dismissed before this branch, so it closes whatever the outcome.
                // Only 200 yields data. Other 2xx codes such as 201 or 204 fall through to the
                // else branch.
                when (response.code()) {
                    200 -> {
                        // For code 200 isSuccessful is true, so the body is always assigned.
                        // body() can still be null for an empty reply, so observers may receive
                        // null.
                        if (response.isSuccessful) {
                            data.value = response.body()
                        }
                    }
                    // A 500 only shows a fixed toast. The error body is not read and no value is
                    // set.
                    500 -> {
                        (context as BaseActivity).showToast("something went wrong please try again later")
                    }
                    // A 401 ends the expired session and sets no value.
                    401 -> {
                        ApiResponseUtils.expireSession(context as BaseActivity)
                    }

                    else -> {
                        // Any other code, for example 400 or 404, passes the raw response, a fresh
                        // StringBuilder and ':' to showErrorResponse. No value is set.
                        ApiResponseUtils.showErrorResponse(response, StringBuilder(), ':', context as BaseActivity)
                    }
                }
            }
        })
        // Returned before the request finishes, so its value is unset at this point in this
        // method.
        return data
    }

    /**
     * Same flow as getValidateAadharNumber, but it calls client.requestEKycOtp with the Aadhar
     * number. A RequestEkycOtpModel reaches observers only on a 200 reply.
     */
    fun requestEKycOtp(aadharNumber: String): MutableLiveData<RequestEkycOtpModel> {

        val data = ApiResponseUtils.createLiveData<RequestEkycOtpModel>(context as BaseActivity)

        // Same cast precondition as every other method: if context is not a BaseActivity, the cast
        // on the line above fails before this enqueue runs.
        client.requestEKycOtp(aadharNumber).enqueue(object : Callback<RequestEkycOtpModel> {
            override fun onFailure(call: Call<RequestEkycOtpModel>, t: Throwable) {
                (context as BaseActivity).dissmissDialog()
                ApiResponseUtils.handleFailure(t, context as BaseActivity)
            }

            // Status handling is identical to getValidateAadharNumber: 200 sets the body, 500
            // shows a toast, 401 expires the session, and anything else is displayed as an error.
            override fun onResponse(call: Call<RequestEkycOtpModel>, response: Response<RequestEkycOtpModel>) {
                ApiResponseUtils.checkResponseCode(call, "call", response, "response", "get response")
                (context as BaseActivity).dissmissDialog()
                when (response.code()) {
                    200 -> {
                        if (response.isSuccessful) {
                            data.value = response.body()
                        }
                    }
                    500 -> {
                        (context as BaseActivity).showToast("something went wrong please try again later")
                    }
                    401 -> {
                        ApiResponseUtils.expireSession(context as BaseActivity)
                    }

                    else -> {
                        ApiResponseUtils.showErrorResponse(response, StringBuilder(), ':', context as BaseActivity)
                    }
                }
            }
        })
        return data
    }


    /**
     * Returns the same result type, GetEKYCDataValidateOTPModel, as validateOtpAndGetEkycData, so
     * one observer can handle either path. The request here is a FaceAuthReq.
     */
    fun requestEkycDataByFace(request: FaceAuthReq): MutableLiveData<GetEKYCDataValidateOTPModel> {

        val data = ApiResponseUtils.createLiveData<GetEKYCDataValidateOTPModel>(context as BaseActivity)

        // The FaceAuthReq is handed to the client as given. Nothing in this method inspects or
        // alters it.
        client.requestEkycDataByFace(request).enqueue(object : Callback<GetEKYCDataValidateOTPModel> {
            override fun onFailure(call: Call<GetEKYCDataValidateOTPModel>, t: Throwable) {
                (context as BaseActivity).dissmissDialog()
                ApiResponseUtils.handleFailure(t, context as BaseActivity)
            }

            override fun onResponse(call: Call<GetEKYCDataValidateOTPModel>, response: Response<GetEKYCDataValidateOTPModel>) {
                ApiResponseUtils.checkResponseCode(call, "call", response, "response", "get response")
                (context as BaseActivity).dissmissDialog()
                when (response.code()) {
                    200 -> {
                        if (response.isSuccessful) {
                            data.value = response.body()
                        }
                    }
                    500 -> {
                        (context as BaseActivity).showToast("something went wrong please try again later")
                    }
                    401 -> {
                        ApiResponseUtils.expireSession(context as BaseActivity)
                    }

                    else -> {
                        ApiResponseUtils.showErrorResponse(response, StringBuilder(), ':', context as BaseActivity)
                    }
                }
            }
        })
        return data
    }


    /**
     * Sends a ValidateOtpAndGetEkycDataRequestDAO and publishes the eKYC data only when the server
     * returns 200. A rejected request that comes back as 4xx ends in showErrorResponse with no
     * value.
     */
    fun validateOtpAndGetEkycData(request: ValidateOtpAndGetEkycDataRequestDAO): MutableLiveData<GetEKYCDataValidateOTPModel> {

        val data = ApiResponseUtils.createLiveData<GetEKYCDataValidateOTPModel>(context as BaseActivity)

        // A 401 here triggers expireSession just like the other calls, so an expired token during
        // this step also ends the session.
        client.validateOtpAndGetEkycData(request).enqueue(object : Callback<GetEKYCDataValidateOTPModel> {
            override fun onFailure(call: Call<GetEKYCDataValidateOTPModel>, t: Throwable) {
                (context as BaseActivity).dissmissDialog()
                ApiResponseUtils.handleFailure(t, context as BaseActivity)
            }

            override fun onResponse(call: Call<GetEKYCDataValidateOTPModel>, response: Response<GetEKYCDataValidateOTPModel>) {
                ApiResponseUtils.checkResponseCode(call, "call", response, "response", "get response")
                (context as BaseActivity).dissmissDialog()
                when (response.code()) {
                    200 -> {
                        if (response.isSuccessful) {
                            data.value = response.body()
                        }
                    }
                    500 -> {
                        (context as BaseActivity).showToast("something went wrong please try again later")
                    }
                    401 -> {
                        ApiResponseUtils.expireSession(context as BaseActivity)
                    }

                    else -> {
                        ApiResponseUtils.showErrorResponse(response, StringBuilder(), ':', context as BaseActivity)
                    }
                }
            }
        })
        return data
    }


    /**
     * request defaults to a bare Any(), so callers may omit it. Whatever object is given is passed
     * unchanged to client.getFarmerEkycDetails.
     */
    fun getFarmerEkycDetails(request: Any = Any()): MutableLiveData<GetFarmerEKYCModel> {

        val data = ApiResponseUtils.createLiveData<GetFarmerEKYCModel>(context as BaseActivity)

        // A null body on 200 reaches observers as null, the same as in every other method.
        client.getFarmerEkycDetails(request).enqueue(object : Callback<GetFarmerEKYCModel> {
            override fun onFailure(call: Call<GetFarmerEKYCModel>, t: Throwable) {
                (context as BaseActivity).dissmissDialog()
                ApiResponseUtils.handleFailure(t, context as BaseActivity)
            }

            override fun onResponse(call: Call<GetFarmerEKYCModel>, response: Response<GetFarmerEKYCModel>) {
                ApiResponseUtils.checkResponseCode(call, "call", response, "response", "get response")
                (context as BaseActivity).dissmissDialog()
                when (response.code()) {
                    200 -> {
                        if (response.isSuccessful) {
                            data.value = response.body()
                        }
                    }
                    500 -> {
                        (context as BaseActivity).showToast("something went wrong please try again later")
                    }
                    401 -> {
                        ApiResponseUtils.expireSession(context as BaseActivity)
                    }

                    else -> {
                        ApiResponseUtils.showErrorResponse(response, StringBuilder(), ':', context as BaseActivity)
                    }
                }
            }
        })
        return data
    }


    /**
     * Asks the server for eSign request data described by a RequestGetESIGN. The
     * GetESIGNResponseModel is delivered only on a 200 reply.
     */
    fun getEsignRequestXml(request: RequestGetESIGN): MutableLiveData<GetESIGNResponseModel> {

        val data = ApiResponseUtils.createLiveData<GetESIGNResponseModel>(context as BaseActivity)

        // Failure handling matches the other calls: the dialog is dismissed and the Throwable is
        // forwarded, with no value posted.
        client.getEsignRequestXml(request).enqueue(object : Callback<GetESIGNResponseModel> {
            override fun onFailure(call: Call<GetESIGNResponseModel>, t: Throwable) {
                (context as BaseActivity).dissmissDialog()
                ApiResponseUtils.handleFailure(t, context as BaseActivity)
            }

            override fun onResponse(call: Call<GetESIGNResponseModel>, response: Response<GetESIGNResponseModel>) {
                ApiResponseUtils.checkResponseCode(call, "call", response, "response", "get response")
                (context as BaseActivity).dissmissDialog()
                when (response.code()) {
                    200 -> {
                        if (response.isSuccessful) {
                            data.value = response.body()
                        }
                    }
                    500 -> {
                        (context as BaseActivity).showToast("something went wrong please try again later")
                    }
                    401 -> {
                        ApiResponseUtils.expireSession(context as BaseActivity)
                    }

                    else -> {
                        ApiResponseUtils.showErrorResponse(response, StringBuilder(), ':', context as BaseActivity)
                    }
                }
            }
        })
        return data
    }


    /**
     * Looks up stored data for aadharNumber through getDataByAadhar. Apart from the endpoint and
     * the result type, it behaves like getValidateAadharNumber.
     */
    fun getDataByAadharNumber(aadharNumber: String): MutableLiveData<GetDataByAadharResponse> {

        val data = ApiResponseUtils.createLiveData<GetDataByAadharResponse>(context as BaseActivity)

        // The Aadhar number goes to the client as the caller passed it. This method does no
        // validation or formatting.
        client.getDataByAadhar(aadharNumber).enqueue(object : Callback<GetDataByAadharResponse> {
            override fun onFailure(call: Call<GetDataByAadharResponse>, t: Throwable) {
                (context as BaseActivity).dissmissDialog()
                ApiResponseUtils.handleFailure(t, context as BaseActivity)
            }

            override fun onResponse(call: Call<GetDataByAadharResponse>, response: Response<GetDataByAadharResponse>) {
                ApiResponseUtils.checkResponseCode(call, "call", response, "response", "get response")
                (context as BaseActivity).dissmissDialog()
                when (response.code()) {
                    200 -> {
                        if (response.isSuccessful) {
                            data.value = response.body()
                        }
                    }
                    500 -> {
                        (context as BaseActivity).showToast("something went wrong please try again later")
                    }
                    401 -> {
                        ApiResponseUtils.expireSession(context as BaseActivity)
                    }

                    else -> {
                        ApiResponseUtils.showErrorResponse(response, StringBuilder(), ':', context as BaseActivity)
                    }
                }
            }
        })
        return data
    }


    /**
     * Sends a RequestCheckNumberDuplicationModel and publishes the server's
     * CheckNumberDuplicationModel on 200. Interpreting the result is left to the observer.
     */
    fun checkFarmerEkycMobileNumberDuplication(request: RequestCheckNumberDuplicationModel): MutableLiveData<CheckNumberDuplicationModel> {

        val data = ApiResponseUtils.createLiveData<CheckNumberDuplicationModel>(context as BaseActivity)

        // Like the others, this call is asynchronous, so the caller must observe the returned
        // LiveData rather than read its value right away.
        client.checkFarmerEkycMobileNumberDuplication(request).enqueue(object : Callback<CheckNumberDuplicationModel> {
            override fun onFailure(call: Call<CheckNumberDuplicationModel>, t: Throwable) {
                (context as BaseActivity).dissmissDialog()
                ApiResponseUtils.handleFailure(t, context as BaseActivity)
            }

            override fun onResponse(call: Call<CheckNumberDuplicationModel>, response: Response<CheckNumberDuplicationModel>) {
                ApiResponseUtils.checkResponseCode(call, "call", response, "response", "get response")
                (context as BaseActivity).dissmissDialog()
                when (response.code()) {
                    200 -> {
                        if (response.isSuccessful) {
                            // Assigns the value on the main-thread callback. Observers attached
                            // with a lifecycle owner receive it only while that owner is active.
                            data.value = response.body()
                        }
                    }
                    500 -> {
                        (context as BaseActivity).showToast("something went wrong please try again later")
                    }
                    401 -> {
                        ApiResponseUtils.expireSession(context as BaseActivity)
                    }

                    else -> {
                        ApiResponseUtils.showErrorResponse(response, StringBuilder(), ':', context as BaseActivity)
                    }
                }
            }
        })
        // Returned immediately, and stays without a value on failure, 500, 401 or any non-200
        // code.
        return data
    }


}
