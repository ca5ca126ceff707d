/*
 * Wraps the remote calls for segment, plot, survey-config, survey-reason and village-distance
 * data. Each public method queues one asynchronous Retrofit request on the shared client and
 * returns a LiveData that receives the body only when the status is 200. The callbacks follow one
 * pattern. They pass the response to checkResponseCode and then branch on the status code: 200
 * publishes the body, 500 shows a retry toast, 401 runs the session-expired path, and any other
 * code goes to showErrorResponse. Transport failures dismiss the progress dialog and go to
 * handleFailure. The only state the methods share is the client and the context given at
 * construction.
 */
package com.evtator.agristack.data.repository

import util.ApiResponseUtils
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.evtator.agristack.R
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.data.api.ApiService
import com.evtator.agristack.data.api.RetrofitBuilderNew
import com.evtator.agristack.data.apimodel.AllPlotDataResponse
import com.evtator.agristack.data.apimodel.ConfigResponse
import com.evtator.agristack.data.apimodel.FlexibleSurveyResponse
import com.evtator.agristack.data.apimodel.GetAllPlotDataRequestModel
import com.evtator.agristack.data.apimodel.GetSegmentBySurveyRequestModel
import com.evtator.agristack.data.apimodel.GetSegmentDataByNearByModel
import com.evtator.agristack.data.apimodel.MarkUnableToSurveyResponse
import com.evtator.agristack.data.apimodel.SegmentBySurveyResponse
import com.evtator.agristack.data.apimodel.SegmentDataResponse
import com.evtator.agristack.data.apimodel.SegmentOwnersRequest
import com.evtator.agristack.data.apimodel.UsePlotStatusResponse
import com.evtator.agristack.data.apimodel.VillageLgdCodesModel
import com.evtator.agristack.data.apimodel.VillageWiseDistanceResponse
import com.evtator.agristack.ui.activity.MainActivity
import com.evtator.agristack.ui.base.BaseActivity
import com.evtator.agristack.ui.custom_model.CropSurveyConfigBySurveyorModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every callback casts context to BaseActivity to show toasts and dismiss the progress dialog. The
 * context passed in must therefore be a BaseActivity, or the call or its first callback throws
 * ClassCastException. Each method returns its LiveData at once, and the body arrives later from
 * the Retrofit callback.
 */
class SplashFragmentRepository(context: Context) {
    /**
     * One ApiService taken from RetrofitBuilderNew is used by every request in this class. Each
     * method builds a fresh Call from it, so separate calls, or repeated calls to one method, run
     * independently and fill separate LiveData objects.
     */
    var client: ApiService = RetrofitBuilderNew.apiService
    /**
     * The callbacks read this field when they run, not when the request is queued. Because it is a
     * var, a context assigned after a call starts is the one that callback will cast, toast on and
     * start MainActivity from.
     */
    var context: Context = context

    /**
     * The progress dialog is not shown here, yet both callbacks dismiss one. The returned LiveData
     * is a plain instance, so it stays without a value until a 200 response arrives.
     */
    fun getSegmentInformationData(requestModel: Int): MutableLiveData<SegmentDataResponse> {
        val data = MutableLiveData<SegmentDataResponse>()
        // Every callback writes data.value, which is setValue, and LiveData accepts setValue only
        // on the main thread. These callbacks therefore rely on Retrofit delivering them on the
        // main thread.
        client.getSegmentInfoData().enqueue(object : Callback<SegmentDataResponse?> {
            // This branch runs when no HTTP response was received, for example on a timeout or a
            // lost connection. The LiveData is left untouched, so observers never get a value for
            // this call.
            override fun onFailure(call: Call<SegmentDataResponse?>, t: Throwable) {
                (context as BaseActivity).dissmissDialog()
                // The dialog is dismissed before the failure is handled, so whatever handleFailure
                // shows does not appear behind a still-open progress dialog.
                ApiResponseUtils.handleFailure(t, context as BaseActivity)
            }

            override fun onResponse(
                call: Call<SegmentDataResponse?>,
                response: Response<SegmentDataResponse?>,
            ) {
                // checkResponseCode runs before the dialog is dismissed and before any status branch,
                // so it sees every response whatever its code.
                ApiResponseUtils.checkResponseCode(call, "call", response, "response", "get response")
                (context as BaseActivity).dissmissDialog()
                // Only exactly 200 counts as success here. Any other 2xx code, such as 201 or 204,
                // skips this branch and the 500 and 401 checks and falls through to
                // showErrorResponse. This is the only method in the class that also shows a
                // success toast.
                if (response.code() == 200) {
                    (context as BaseActivity).showToast("Successfully downloaded")
                    // A code of 200 always makes isSuccessful true, so this inner check never
                    // filters anything. body() is nullable, so observers can still receive null
                    // when the server returns no body.
                    if (response.isSuccessful) {
                        // Assigning the value is what notifies active observers. Inactive
                        // observers get it when they next become active, because LiveData keeps
                        // the latest value.
                        data.value = response.body()
                    }
                } else if (response.code() == 500) {
                    (context as BaseActivity).showToast("something went wrong please try again late")
                } else if (response.code() == 401) {

                    // showSessionExpired receives the context as a BaseActivity along with the
                    // sessionExpire string resource. The object it returns has its register flag
                    // set to false straight away.
                    ApiResponseUtils.showSessionExpired(
                        context.resources, R.string.sessionExpire, "getString(...)", context as BaseActivity, false
                    ).register = false
                    // The session-out flag is written before startActivity, so it is already
                    // stored when the new MainActivity task starts.
                    mPrefs.sessionOut = true

                    // The 401 path sends the user back to MainActivity, whichever screen made the
                    // request.
                    val intent = Intent(context, MainActivity::class.java)
                    // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with
                    // FLAG_ACTIVITY_NEW_TASK. With both set, every activity in the current task is
                    // finished and MainActivity becomes the new root, so Back cannot return to the
                    // screen whose session expired.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The context is used unchanged here, so this start succeeds only while the
                    // activity is still alive to launch from.
                    context.startActivity(intent)

                } else {
                    // A new StringBuilder and the ':' character are passed on each call, so no
                    // message text carries over between responses.
                    ApiResponseUtils.showErrorResponse(response, StringBuilder(), ':', context as BaseActivity)
                }
            }

        })
        return data
    }

    /**
     * This queues a location-based segment lookup. The response type is the same as in
     * getSegmentInformationBySurveyData, so observers of either method can share handling code.
     */
    fun getSegmentInformationByLocation(
        requestModel: GetSegmentDataByNearByModel,
        isFromAdapter: Boolean,
    ): MutableLiveData<SegmentBySurveyResponse> {
        // The dialog is shown here only when isFromAdapter is true. Otherwise no dialog is shown
        // by this method, but both callbacks still call dissmissDialog.
        if (isFromAdapter) {
            (context as BaseActivity).showDialog()
        }
        // Plain LiveData with no initial value, so an observer sees nothing until a 200 arrives.
        val data = MutableLiveData<SegmentBySurveyResponse>()
        client.getSegmentsByLocation(requestModel).enqueue(object : Callback<SegmentBySurveyResponse?> {
            override fun onFailure(call: Call<SegmentBySurveyResponse?>, t: Throwable) {
                (context as BaseActivity).dissmissDialog()
                ApiResponseUtils.handleFailure(t, context as BaseActivity)
            }

            override fun onResponse(
                call: Call<SegmentBySurveyResponse?>,
                response: Response<SegmentBySurveyResponse?>,
            ) {
                ApiResponseUtils.checkResponseCode(call, "call", response, "response", "get response")
                (context as BaseActivity).dissmissDialog()
                // Unlike getSegmentInformationData, a 200 here publishes the body without any
                // toast.
                if (response.code() == 200) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    }
                } else if (response.code() == 500) {
                    (context as BaseActivity).showToast("something went wrong please try again late")
                } else if (response.code() == 401) {
                    ApiResponseUtils.showSessionExpired(
                        context.resources, R.string.sessionExpire, "getString(...)", context as BaseActivity, false
                    ).register = false

                    mPrefs.sessionOut = true
                    val intent = Intent(context, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } else {
                    ApiResponseUtils.showErrorResponse(response, StringBuilder(), ':', context as BaseActivity)
                }
            }

        })
        return data
    }

    /**
     * Takes the surveyor's crop-survey configuration request and returns its ConfigResponse.
     */
    fun getCropSurveyConfigBySurveyor(requestModel: CropSurveyConfigBySurveyorModel): MutableLiveData<ConfigResponse> {
        // The cast to BaseActivity happens here, synchronously, before the request is queued. A
        // context of any other type therefore throws ClassCastException in this method, and no
        // request is sent.
        val data: MutableLiveData<ConfigResponse> = ApiResponseUtils.createLiveData(context as BaseActivity)
        client.getCropSurveyConfigBySurveyor(requestModel)
            .enqueue(object : Callback<ConfigResponse?> {
                override fun onFailure(call: Call<ConfigResponse?>, t: Throwable) {
                    (context as BaseActivity).dissmissDialog()
                    ApiResponseUtils.handleFailure(t, context as BaseActivity)
                }

                override fun onResponse(
                    call: Call<ConfigResponse?>,
                    response: Response<ConfigResponse?>,
                ) {
                    // The sequence is the same as the other callbacks: checkResponseCode, then
                    // dismiss, then the status branches.
                    ApiResponseUtils.checkResponseCode(call, "call", response, "response", "get response")
                    (context as BaseActivity).dissmissDialog()
                    if (response.code() == 200) {
                        if (response.isSuccessful) {
                            data.value = response.body()
                        }
                    } else if (response.code() == 500) {
                        (context as BaseActivity).showToast("something went wrong please try again late")
                    } else if (response.code() == 401) {
                        ApiResponseUtils.showSessionExpired(
                            context.resources,
                            R.string.sessionExpire,
                            "getString(...)",
                            context as BaseActivity,
                            false
                        ).register = false

                        mPrefs.sessionOut = true
                        val intent = Intent(context, MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    } else {
                        ApiResponseUtils.showErrorResponse(response, StringBuilder(), ':', context as BaseActivity)
                    }
                }

            })
        return data
    }

    /**
     * Builds and shows a one-button alert whose text comes from the segment_dialog string
     * resource. The Ok button only dismisses the dialog, and nothing else is notified when it is
     * pressed.
     */
    private fun alertWarningDialog() {
        // The dialog is built with the stored context, so showing it needs that context to be an
        // activity that is still running.
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Alert")
        builder.setMessage(context.resources.getString(R.string.segment_dialog))
        builder.setPositiveButton("Ok") { dialog, which ->
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * The whole list is sent as one request body. An empty list is still sent, and the outcome
     * then depends on the server's reply.
     */
    fun addSegmentInformationData(segmentOwners: List<SegmentOwnersRequest>): MutableLiveData<MarkUnableToSurveyResponse> {
        val data: MutableLiveData<MarkUnableToSurveyResponse> =
            ApiResponseUtils.createLiveData(context as BaseActivity)
        // The list reference is handed to the request when the Call is built. Changing the list
        // afterwards may or may not affect what is serialized, so callers should not touch it
        // until the response arrives.
        client.addSegmentsDetails(segmentOwners)
            .enqueue(object : Callback<MarkUnableToSurveyResponse?> {
                override fun onFailure(call: Call<MarkUnableToSurveyResponse?>, t: Throwable) {
                    (context as BaseActivity).dissmissDialog()
                    ApiResponseUtils.handleFailure(t, context as BaseActivity)
                }

                override fun onResponse(
                    call: Call<MarkUnableToSurveyResponse?>,
                    response: Response<MarkUnableToSurveyResponse?>,
                ) {
                    ApiResponseUtils.checkResponseCode(call, "call", response, "response", "get response")
                    (context as BaseActivity).dissmissDialog()
                    if (response.code() == 200) {
                        if (response.isSuccessful) {
                            data.value = response.body()
                        }
                    } else if (response.code() == 500) {
                        (context as BaseActivity).showToast("something went wrong please try again late")
                    } else if (response.code() == 401) {
                        ApiResponseUtils.showSessionExpired(
                            context.resources,
                            R.string.sessionExpire,
                            "getString(...)",
                            context as BaseActivity,
                            false
                        ).register = false

                        mPrefs.sessionOut = true
                        val intent = Intent(context, MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    } else {
                        ApiResponseUtils.showErrorResponse(response, StringBuilder(), ':', context as BaseActivity)
                    }
                }

            })
        return data
    }

    /**
     * Uses the same request model type as getAllPlotData but calls a different endpoint and
     * returns a UsePlotStatusResponse.
     */
    fun getUserPlotStatus(requestModel: GetAllPlotDataRequestModel): MutableLiveData<UsePlotStatusResponse> {
        val data: MutableLiveData<UsePlotStatusResponse> = ApiResponseUtils.createLiveData(context as BaseActivity)
        // The Callback type here is non-null, but body() on the Response can still be null, and
        // that null would be published on a 200.
        client.getUserPlotStatus(requestModel).enqueue(object : Callback<UsePlotStatusResponse> {
            override fun onFailure(call: Call<UsePlotStatusResponse>, t: Throwable) {
                (context as BaseActivity).dissmissDialog()
                ApiResponseUtils.handleFailure(t, context as BaseActivity)
            }

            override fun onResponse(
                call: Call<UsePlotStatusResponse>,
                response: Response<UsePlotStatusResponse>,
            ) {
                ApiResponseUtils.checkResponseCode(call, "call", response, "response", "get response")
                (context as BaseActivity).dissmissDialog()
                if (response.code() == 200) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    }
                } else if (response.code() == 500) {
                    (context as BaseActivity).showToast("something went wrong please try again late")
                } else if (response.code() == 401) {
                    ApiResponseUtils.showSessionExpired(
                        context.resources,
                        R.string.sessionExpire,
                        "getString(...)",
                        context as BaseActivity,
                        false
                    ).register = false

                    mPrefs.sessionOut = true
                    val intent = Intent(context, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } else {
                    ApiResponseUtils.showErrorResponse(response, StringBuilder(), ':', context as BaseActivity)
                }
            }

        })
        return data
    }

    /**
     * Takes no request model. The returned LiveData is a plain instance that only a 200 response
     * fills.
     */
    fun getFlexibleSurveyReasons(): MutableLiveData<FlexibleSurveyResponse> {
        val data = MutableLiveData<FlexibleSurveyResponse>()
        client.getFlexibleSurveyReasons().enqueue(object : Callback<FlexibleSurveyResponse?> {
            override fun onFailure(call: Call<FlexibleSurveyResponse?>, t: Throwable) {
                (context as BaseActivity).dissmissDialog()
                ApiResponseUtils.handleFailure(t, context as BaseActivity)
            }

            override fun onResponse(
                call: Call<FlexibleSurveyResponse?>,
                response: Response<FlexibleSurveyResponse?>,
            ) {
                // The branch depends on the value that checkResponseCode returns, not on
                // response.code(), while the 500 and 401 branches below read response.code()
                // directly. This callback does not call dissmissDialog on a response. Only
                // onFailure dismisses the dialog in this method.
                if (ApiResponseUtils.checkResponseCode(call, "call", response, "response", "get response") == 200) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    }
                } else if (response.code() == 500) {
                    (context as BaseActivity).showToast("something went wrong please try again late")
                } else if (response.code() == 401) {
                    // Reached only when checkResponseCode did not return 200 and response.code()
                    // is 401. The session-expired handling matches the other methods.
                    ApiResponseUtils.showSessionExpired(
                        context.resources,
                        R.string.sessionExpire,
                        "getString(...)",
                        context as BaseActivity,
                        false
                    ).register = false

                    mPrefs.sessionOut = true
                    val intent = Intent(context, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } else {
                    ApiResponseUtils.showErrorResponse(response, StringBuilder(), ':', context as BaseActivity)
                }
            }

        })
        return data
    }

    /**
     * This is the survey-number counterpart of getSegmentInformationByLocation. It has the same
     * dialog rule and the same response type, and only the endpoint and request model differ.
     */
    fun getSegmentInformationBySurveyData(
        requestModel: GetSegmentBySurveyRequestModel,
        isFromAdapter: Boolean,
    ): MutableLiveData<SegmentBySurveyResponse> {
        // For example, a call with isFromAdapter set to false shows no dialog here. When the
        // response arrives, dissmissDialog still runs before the status branch.
        if (isFromAdapter) {
            (context as BaseActivity).showDialog()
        }
        val data = MutableLiveData<SegmentBySurveyResponse>()
        client.getSegmentsBySurveyNumber(requestModel)
            .enqueue(object : Callback<SegmentBySurveyResponse?> {
                override fun onFailure(call: Call<SegmentBySurveyResponse?>, t: Throwable) {
                    (context as BaseActivity).dissmissDialog()
                    ApiResponseUtils.handleFailure(t, context as BaseActivity)
                }

                override fun onResponse(
                    call: Call<SegmentBySurveyResponse?>,
                    response: Response<SegmentBySurveyResponse?>,
                ) {
                    ApiResponseUtils.checkResponseCode(call, "call", response, "response", "get response")
                    (context as BaseActivity).dissmissDialog()
                    // A 200 fills the LiveData with no toast. A 500 toasts, and a 401 restarts
                    // MainActivity as a new task.
                    if (response.code() == 200) {
                        if (response.isSuccessful) {
                            data.value = response.body()
                        }
                    } else if (response.code() == 500) {
                        (context as BaseActivity).showToast("something went wrong please try again late")
                    } else if (response.code() == 401) {
                        ApiResponseUtils.showSessionExpired(
                            context.resources, R.string.sessionExpire, "getString(...)", context as BaseActivity, false
                        ).register = false

                        mPrefs.sessionOut = true
                        val intent = Intent(context, MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    } else {
                        ApiResponseUtils.showErrorResponse(response, StringBuilder(), ':', context as BaseActivity)
                    }
                }
            })
        return data
    }

    /**
     * Fetches all plot data for the same request model type that getUserPlotStatus uses. The
     * LiveData comes from createLiveData, so the BaseActivity cast happens before the request is
     * queued.
     */
    fun getAllPlotData(requestModel: GetAllPlotDataRequestModel): MutableLiveData<AllPlotDataResponse> {
        val data: MutableLiveData<AllPlotDataResponse> = ApiResponseUtils.createLiveData(context as BaseActivity)
        client.getAllPlotData(requestModel).enqueue(object : Callback<AllPlotDataResponse> {
            override fun onFailure(call: Call<AllPlotDataResponse>, t: Throwable) {
                (context as BaseActivity).dissmissDialog()
                ApiResponseUtils.handleFailure(t, context as BaseActivity)
            }

            override fun onResponse(
                call: Call<AllPlotDataResponse>,
                response: Response<AllPlotDataResponse>,
            ) {
                // checkResponseCode sees the response before the dialog is dismissed and before
                // any status branch, as in the other callbacks.
                ApiResponseUtils.checkResponseCode(call, "call", response, "response", "get response")
                (context as BaseActivity).dissmissDialog()
                if (response.code() == 200) {
                    if (response.isSuccessful) {
                        data.value = response.body()
                    }
                } else if (response.code() == 500) {
                    (context as BaseActivity).showToast("something went wrong please try again late")
                } else if (response.code() == 401) {
                    ApiResponseUtils.showSessionExpired(
                        context.resources, R.string.sessionExpire, "getString(...)", context as BaseActivity, false
                    ).register = false

                    mPrefs.sessionOut = true
                    val intent = Intent(context, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } else {
                    ApiResponseUtils.showErrorResponse(response, StringBuilder(), ':', context as BaseActivity)
                }
            }

        })
        return data
    }

    /**
     * Sends the village codes model and returns the distance response. An empty or
     * non-BaseActivity context throws at the createLiveData cast below, before any request starts.
     */
    fun getVillageWiseDistance(requestModel: VillageLgdCodesModel): MutableLiveData<VillageWiseDistanceResponse> {
        val data: MutableLiveData<VillageWiseDistanceResponse> =
            ApiResponseUtils.createLiveData(context as BaseActivity)
        client.getVillageWiseDistance(requestModel)
            .enqueue(object : Callback<VillageWiseDistanceResponse> {
                override fun onFailure(call: Call<VillageWiseDistanceResponse>, t: Throwable) {
                    (context as BaseActivity).dissmissDialog()
                    ApiResponseUtils.handleFailure(t, context as BaseActivity)
                }

                override fun onResponse(
                    call: Call<VillageWiseDistanceResponse>,
                    response: Response<VillageWiseDistanceResponse>,
                ) {
                    // The order here is the same as elsewhere: checkResponseCode, then dismiss the
                    // dialog, then branch on the status code.
                    ApiResponseUtils.checkResponseCode(call, "call", response, "response", "get response")
                    (context as BaseActivity).dissmissDialog()
                    if (response.code() == 200) {
                        if (response.isSuccessful) {
                            data.value = response.body()
                        }
                    } else if (response.code() == 500) {
                        (context as BaseActivity).showToast("something went wrong please try again late")
                    } else if (response.code() == 401) {
                        // A 401 here shows the same session-expired dialog, sets mPrefs.sessionOut
                        // and clears the task, as in every other method of this class.
                        ApiResponseUtils.showSessionExpired(
                            context.resources,
                            R.string.sessionExpire,
                            "getString(...)",
                            context as BaseActivity,
                            false
                        ).register = false

                        mPrefs.sessionOut = true
                        val intent = Intent(context, MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    } else {
                        ApiResponseUtils.showErrorResponse(response, StringBuilder(), ':', context as BaseActivity)
                    }
                }

            })
        // The LiveData is returned before the response arrives. A caller that reads its value
        // straight away sees no value, or whatever createLiveData set on it.
        return data
    }


}
