/*
 * Wraps six account-verification calls on ApiService, each of which returns a fresh
 * MutableLiveData and fills it asynchronously. Every method follows the same path: it builds the
 * LiveData through ApiResponseUtils and enqueues the Retrofit call, and the callback closes the
 * progress dialog and branches on the HTTP code. A 200 publishes the body, a 500 shows a toast,
 * and a 401 marks the session as ended and restarts MainActivity in a cleared task. Other codes go
 * to ApiResponseUtils.showErrorResponse. The context field must be a BaseActivity, since every
 * branch casts it.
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
import com.evtator.agristack.data.apimodel.AadhaarVerificationResponse
import com.evtator.agristack.data.apimodel.EmailVerificationReq
import com.evtator.agristack.data.apimodel.GetOTPModel
import com.evtator.agristack.data.apimodel.GetOTPResponse
import com.evtator.agristack.data.apimodel.MobileVerificationReq
import com.evtator.agristack.data.apimodel.MobileVerificationResponse
import com.evtator.agristack.data.apimodel.VerifyOTPResponse
import com.evtator.agristack.ui.activity.MainActivity
import com.evtator.agristack.ui.base.BaseActivity
import com.evtator.agristack.ui.custom_model.AdharCardInputModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The context is captured by callbacks that run after the request returns. Each method casts it to
 * BaseActivity, so passing an application or service Context throws ClassCastException on the
 * first call.
 */
class OTPRepository(var context: Context) {
    /**
     * This is read once at construction from RetrofitBuilderNew, so all six methods send through
     * the same ApiService unless the field is reassigned.
     */
    var client: ApiService = RetrofitBuilderNew.apiService
    /**
     * Returns at once with an empty LiveData, and a value arrives only on a 200. A 500, a 401, any
     * other code or a network failure leaves observers with no emission, so the caller learns of
     * errors only through the dialogs and toasts raised here.
     */
    fun getOTP(request: GetOTPModel): MutableLiveData<GetOTPResponse> {
        val liveData: MutableLiveData<GetOTPResponse> = ApiResponseUtils.createLiveData(context as BaseActivity)
        client.getOTP(request).enqueue(object : Callback<GetOTPResponse> {
            override fun onResponse(
                call: Call<GetOTPResponse>,
                response: Response<GetOTPResponse>
            ) {
                // This runs before the dialog is dismissed and before branching, so it sees every
                // HTTP reply whatever its code.
                ApiResponseUtils.checkResponseCode(call, "call", response, "response", "get response")
                (context as BaseActivity).dissmissDialog() // dismiss Progress
                // Only exact codes are matched. A 201 or 204 is successful to Retrofit but falls
                // to the else branch and is reported as an error.
                when (response.code()) {
                    200 -> {
                        if (response.isSuccessful) {
                            // This uses setValue, which LiveData allows only on the main thread.
                            // It relies on Retrofit's Android callbacks running there by default,
                            // and body() may be null, in which case observers receive null.
                            liveData.value = response.body()
                        }
                    }
                    500 -> {
                        (context as BaseActivity).showToast("something went wrong please try again late")
                    }
                    // Ends the session in three steps: it shows the expiry message, writes the
                    // session-out preference, then launches MainActivity. The preference is
                    // written before startActivity, so it is already set when the new activity
                    // starts.
                    401 -> {
                        ApiResponseUtils.showSessionExpired(
                            context.resources,
                            R.string.sessionExpire,
                            "getString(...)",
                            context as BaseActivity,
                            false
                        ).setRegister(false)
                        mPrefs.setSessionOut(true)
                        val intent = Intent(context, MainActivity::class.java)
                        // CLEAR_TASK takes effect only together with NEW_TASK. The pair wipes the
                        // current back stack, so Back cannot return to the screen that made the
                        // call.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }
                    else -> {
                        // A fresh StringBuilder is passed each time, so no message text carries
                        // over from one response to the next.
                        ApiResponseUtils.showErrorResponse(
                            response,
                            StringBuilder(),
                            ':',
                            context as BaseActivity
                        )
                    }
                }
            }

            // Transport failures arrive here instead of onResponse, including no network, a
            // timeout or a body that fails to parse. The dialog is closed first so the screen does
            // not stay blocked.
            override fun onFailure(call: Call<GetOTPResponse>, t: Throwable) {
                (context as BaseActivity).dissmissDialog()
                ApiResponseUtils.handleFailure(t, context as BaseActivity)
            }
        })
        return liveData
    }

    /**
     * Sends the same GetOTPModel type that getOTP uses to client.verifyOTP and returns a LiveData
     * of VerifyOTPResponse. The code handling is identical to getOTP, so a change to one branch
     * has to be repeated in all six methods to keep them consistent.
     */
    fun verifyOTP(request: GetOTPModel): MutableLiveData<VerifyOTPResponse> {
        val liveData: MutableLiveData<VerifyOTPResponse> = ApiResponseUtils.createLiveData(context as BaseActivity)
        client.verifyOTP(request).enqueue(object : Callback<VerifyOTPResponse> {
            override fun onResponse(
                call: Call<VerifyOTPResponse>,
                response: Response<VerifyOTPResponse>
            ) {
                // The order is the same as in getOTP: the check runs, then the dialog closes. The
                // dialog is therefore dismissed on every HTTP reply, even a 200 with a null body.
                ApiResponseUtils.checkResponseCode(call, "call", response, "response", "get response")
                (context as BaseActivity).dissmissDialog() // dismiss Progress
                when (response.code()) {
                    200 -> {
                        if (response.isSuccessful) {
                            // Each call creates its own LiveData and nothing is shared between
                            // calls, so observers must attach to the instance each call returns.
                            liveData.value = response.body()
                        }
                    }
                    500 -> {
                        (context as BaseActivity).showToast("something went wrong please try again late")
                    }
                    401 -> {
                        ApiResponseUtils.showSessionExpired(
                            context.resources,
                            R.string.sessionExpire,
                            "getString(...)",
                            context as BaseActivity,
                            false
                        ).setRegister(false)
                        // A 401 during verification ends the session through this path instead of
                        // being reported through showErrorResponse.
                        mPrefs.setSessionOut(true)
                        val intent = Intent(context, MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }
                    else -> {
                        ApiResponseUtils.showErrorResponse(
                            response,
                            StringBuilder(),
                            ':',
                            context as BaseActivity
                        )
                    }
                }

            }

            // Failures leave the LiveData unset, just as non-200 replies do, so no
            // VerifyOTPResponse ever arrives for this call.
            override fun onFailure(call: Call<VerifyOTPResponse>, t: Throwable) {
                (context as BaseActivity).dissmissDialog()
                ApiResponseUtils.handleFailure(t, context as BaseActivity)
            }
        })
        return liveData
    }

    /**
     * Sends an AdharCardInputModel body to client.checkAadhaarExist. Its reply type,
     * AadhaarVerificationResponse, is shared with verificationAadhaar, so one observer can handle
     * both.
     */
    fun checkAadhaarExist(request: AdharCardInputModel): MutableLiveData<AadhaarVerificationResponse> {
        val liveData: MutableLiveData<AadhaarVerificationResponse> = ApiResponseUtils.createLiveData(context as BaseActivity)
        client.checkAadhaarExist(request).enqueue(object : Callback<AadhaarVerificationResponse> {
            override fun onResponse(
                call: Call<AadhaarVerificationResponse>,
                response: Response<AadhaarVerificationResponse>
            ) {
                ApiResponseUtils.checkResponseCode(call, "call", response, "response", "get response")
                (context as BaseActivity).dissmissDialog() // dismiss Progress
                when (response.code()) {
                    200 -> {
                        if (response.isSuccessful) {
                            // The body is passed through unchanged; its content is not inspected
                            // here, so any interpretation of the answer is left to the observer.
                            liveData.value = response.body()
                        }
                    }
                    500 -> {
                        (context as BaseActivity).showToast("something went wrong please try again late")
                    }
                    401 -> {
                        ApiResponseUtils.showSessionExpired(
                            context.resources,
                            R.string.sessionExpire,
                            "getString(...)",
                            context as BaseActivity,
                            false
                        ).setRegister(false)
                        mPrefs.setSessionOut(true)
                        // The intent is built from the stored context, so the relaunch starts from
                        // whichever activity created this repository.
                        val intent = Intent(context, MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }
                    else -> {
                        ApiResponseUtils.showErrorResponse(
                            response,
                            StringBuilder(),
                            ':',
                            context as BaseActivity
                        )
                    }
                }
            }

            override fun onFailure(call: Call<AadhaarVerificationResponse>, t: Throwable) {
                (context as BaseActivity).dissmissDialog()
                ApiResponseUtils.handleFailure(t, context as BaseActivity)
            }
        })
        return liveData
    }

    /**
     * Unlike the other methods, this one takes a raw String and passes it straight to
     * client.validateAadhaarNumber with no checks here. An empty or malformed number is sent as
     * is, and any rejection comes back through the code branches below.
     */
    fun verificationAadhaar(aadhaarNumber: String): MutableLiveData<AadhaarVerificationResponse> {
        val liveData: MutableLiveData<AadhaarVerificationResponse> = ApiResponseUtils.createLiveData(context as BaseActivity)
        client.validateAadhaarNumber(aadhaarNumber).enqueue(object : Callback<AadhaarVerificationResponse> {
            override fun onResponse(
                call: Call<AadhaarVerificationResponse>,
                response: Response<AadhaarVerificationResponse>
            ) {
                ApiResponseUtils.checkResponseCode(call, "call", response, "response", "get response")
                (context as BaseActivity).dissmissDialog() // dismiss Progress
                // The number travels in the call built by validateAadhaarNumber rather than in a
                // body model, but the reply handling is the same as in the other five methods.
                when (response.code()) {
                    200 -> {
                        if (response.isSuccessful) {
                            liveData.value = response.body()
                        }
                    }
                    500 -> {
                        (context as BaseActivity).showToast("something went wrong please try again late")
                    }
                    401 -> {
                        ApiResponseUtils.showSessionExpired(
                            context.resources,
                            R.string.sessionExpire,
                            "getString(...)",
                            context as BaseActivity,
                            false
                        ).setRegister(false)
                        mPrefs.setSessionOut(true)
                        val intent = Intent(context, MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }
                    else -> {
                        ApiResponseUtils.showErrorResponse(
                            response,
                            StringBuilder(),
                            ':',
                            context as BaseActivity
                        )
                    }
                }
            }

            override fun onFailure(call: Call<AadhaarVerificationResponse>, t: Throwable) {
                (context as BaseActivity).dissmissDialog()
                ApiResponseUtils.handleFailure(t, context as BaseActivity)
            }
        })
        return liveData
    }


    /**
     * The email check and the mobile check share MobileVerificationResponse as their reply type,
     * so callers can tell them apart only by which method they called.
     */
    fun verificationEmail(request: EmailVerificationReq): MutableLiveData<MobileVerificationResponse> {
        val liveData: MutableLiveData<MobileVerificationResponse> = ApiResponseUtils.createLiveData(context as BaseActivity)
        client.checkEmailExist(request).enqueue(object : Callback<MobileVerificationResponse> {
            override fun onResponse(
                call: Call<MobileVerificationResponse>,
                response: Response<MobileVerificationResponse>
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
                    401 -> {
                        ApiResponseUtils.showSessionExpired(
                            context.resources,
                            R.string.sessionExpire,
                            "getString(...)",
                            context as BaseActivity,
                            false
                        ).setRegister(false)
                        mPrefs.setSessionOut(true)
                        val intent = Intent(context, MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }
                    else -> {
                        ApiResponseUtils.showErrorResponse(
                            response,
                            StringBuilder(),
                            ':',
                            context as BaseActivity
                        )
                    }
                }
            }

            override fun onFailure(call: Call<MobileVerificationResponse>, t: Throwable) {
                (context as BaseActivity).dissmissDialog()
                ApiResponseUtils.handleFailure(t, context as BaseActivity)
            }
        })
        return liveData
    }

    /**
     * Sends a MobileVerificationReq to client.checkMobileExist. Because the reply type matches
     * verificationEmail, any change to one method's response handling affects what observers of
     * both expect.
     */
    fun verificationMobile(request: MobileVerificationReq): MutableLiveData<MobileVerificationResponse> {
        val liveData: MutableLiveData<MobileVerificationResponse> = ApiResponseUtils.createLiveData(context as BaseActivity)
        client.checkMobileExist(request).enqueue(object : Callback<MobileVerificationResponse> {
            override fun onResponse(
                call: Call<MobileVerificationResponse>,
                response: Response<MobileVerificationResponse>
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
                    401 -> {
                        ApiResponseUtils.showSessionExpired(
                            context.resources,
                            R.string.sessionExpire,
                            "getString(...)",
                            context as BaseActivity,
                            false
                        ).setRegister(false)
                        mPrefs.setSessionOut(true)
                        val intent = Intent(context, MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // startActivity is called on an activity context, so NEW_TASK is not
                        // needed to launch the activity. It is needed here so that CLEAR_TASK
                        // applies.
                        context.startActivity(intent)
                    }
                    else -> {
                        ApiResponseUtils.showErrorResponse(
                            response,
                            StringBuilder(),
                            ':',
                            context as BaseActivity
                        )
                    }
                }
            }

            override fun onFailure(call: Call<MobileVerificationResponse>, t: Throwable) {
                (context as BaseActivity).dissmissDialog()
                ApiResponseUtils.handleFailure(t, context as BaseActivity)
            }
        })
        // The LiveData is returned before the request completes. If the activity finishes first,
        // the callback still runs and still casts and uses the stored context.
        return liveData
    }
}
