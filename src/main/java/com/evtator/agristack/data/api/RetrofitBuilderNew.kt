// Retrofit client that sends the saved token as "Authorization: Bearer <token>" when there is one.
package com.evtator.agristack.data.api

import com.evtator.agristack.application.mPrefs
import okhttp3.OkHttpClient

object RetrofitBuilderNew {
    /**
     * Built when the object is first touched, so api.baseUrl must already be set. The interceptor
     * reads the token per request, so a token saved after login applies to the next call without a
     * rebuild.
     */
    val apiService: ApiService = RetrofitBuilder.build(OkHttpClient.Builder().addInterceptor { chain ->
        val token = mPrefs.token
        val request = chain.request()
        chain.proceed(if (token.isNullOrEmpty()) request else request.newBuilder().header("Authorization", "Bearer $token").build())
    }.build())
}
