// Retrofit client without authorization; also holds the one base-URL setting (system property api.baseUrl).
package com.evtator.agristack.data.api

import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitBuilder {
    /**
     * Read again on every access, with no caching; if the property is unset, this throws
     * IllegalStateException and so does build().
     */
    val baseUrl: String get() = System.getProperty("api.baseUrl") ?: error("system property api.baseUrl is not set")

    fun build(client: OkHttpClient): ApiService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .build()
        .create(ApiService::class.java)

    /**
     * Built on first use, so api.baseUrl must be set before then.
     */
    val apiService: ApiService by lazy { build(OkHttpClient()) }
}
