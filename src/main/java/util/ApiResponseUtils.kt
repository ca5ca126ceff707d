/*
 * Turns a Retrofit call into a LiveData and routes every outcome to a user message. enqueue
 * returns the LiveData at once; its callbacks dismiss the activity's progress dialog, log the
 * reply and pick one helper by status. A 401 goes through expireSession. That shows the
 * non-cancelable alert from showSessionExpired, sets mPrefs.sessionOut and restarts MainActivity
 * on a cleared task. Only a 200 writes a value, so observers of any other outcome keep seeing
 * null.
 */
package util

import android.app.AlertDialog
import android.content.Intent
import android.content.res.Resources
import android.util.Log
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import com.evtator.agristack.R
import com.evtator.agristack.application.mPrefs
import com.evtator.agristack.ui.activity.MainActivity
import com.evtator.agristack.ui.base.BaseActivity
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The shared steps of every repository's Retrofit callbacks: one function per step. */
object ApiResponseUtils {
    private const val TAG = "ApiResponse"

    /** A fresh LiveData for one request; activity is unused. */
    fun <T> createLiveData(activity: BaseActivity): MutableLiveData<T> = MutableLiveData<T>()

    /** Logs the call and its reply and gives the reply's HTTP status code. */
    fun checkResponseCode(call: Call<*>, callLabel: String, response: Response<*>, responseLabel: String, message: String): Int {
        Log.d(TAG, "$message: $callLabel=${call.request().url} $responseLabel=${response.code()} ${response.body()}")
        return response.code()
    }

    /** Shows the error body of an unexpected status: its message, or the raw body, after the code. */
    fun showErrorResponse(response: Response<*>, errorMsg: StringBuilder, separator: Char, activity: BaseActivity) {
        val body = response.errorBody()?.string().orEmpty()
        // A body that is not a JSON object throws and is shown raw, and a JSON object without a
        // message key also yields the raw body.
        val message = try { JSONObject(body).optString("message", body) } catch (e: Exception) { body }
        // Example: 422 with {"message":"Password change is locked"} and ':' gives "422: Password
        // change is locked". A blank message falls back to the HTTP reason phrase. The builder is
        // appended to, so text already in it stays in front.
        errorMsg.append(response.code()).append(separator).append(' ').append(message.ifBlank { response.message() })
        activity.showToast(errorMsg.toString())
    }

    /** Reports a request that got no usable reply (network error or unreadable body). */
    fun handleFailure(t: Throwable, activity: BaseActivity) {
        val message = t.localizedMessage.orEmpty()
        // The two phrases catch host lookup and connection failures, such as a refused connection
        // to a stopped server; these get one fixed text. Any other failure shows its own message,
        // or toString when the message is null or blank.
        activity.showToast(
            if (message.contains("Unable to resolve host") || message.contains("Failed to connect"))
                "Poor internet connection. Please check your network and try again later"
            else message.ifBlank { t.toString() }
        )
    }

    /** Shows the session-expired alert on the activity; label is unused (the text comes from messageId). */
    fun showSessionExpired(resources: Resources, @StringRes messageId: Int, label: String, activity: BaseActivity, register: Boolean): SessionAlert {
        // Not cancelable, so back and outside taps leave it open; only OK closes it.
        AlertDialog.Builder(activity)
            .setMessage(resources.getString(messageId))
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { d, _ -> d.dismiss() }
            .show()
        return SessionAlert(register)
    }

    /** Ends an expired session: the alert, sessionOut, and MainActivity on a cleared task. */
    fun expireSession(activity: BaseActivity) {
        showSessionExpired(activity.resources, R.string.sessionExpire, "getString(...)", activity, false).setRegister(false)
        mPrefs.sessionOut = true
        // CLEAR_TASK with NEW_TASK removes every activity of the task, so back cannot return to
        // the screens of the expired session.
        activity.startActivity(Intent(activity, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Sends a call through the steps above: 200 hands the body on, 500 toasts, 401 ends the session
     * (expireSession), any other status shows the error body, and a failure is reported; the
     * progress dialog is dismissed in every case.
     */
    fun <T> enqueue(call: Call<T>, activity: BaseActivity): MutableLiveData<T> {
        val data = createLiveData<T>(activity)
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val code = checkResponseCode(call, "call", response, "response", "get response")
                // Dismissed before the status is looked at, so the dialog closes on every branch.
                activity.dissmissDialog()
                // Only 200 writes data; 500, 401 and any other code, 201 and 204 included, leave
                // it null.
                when (code) {
                    // setValue is allowed only on the main thread, where Retrofit's Android
                    // callback executor runs this; a null body stores null.
                    200 -> data.value = response.body()
                    500 -> activity.showToast("something went wrong please try again late")
                    401 -> expireSession(activity)
                    else -> showErrorResponse(response, StringBuilder(), ':', activity)
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                activity.dissmissDialog()
                handleFailure(t, activity)
            }
        })
        return data
    }
}
