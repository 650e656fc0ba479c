/*
 * Builds the Retrofit client for the validation service. Each callApi() call creates a new OkHttp
 * client and Retrofit instance with the base URL ValidationURL gives at that moment, and every
 * client built here shares one persistent cookie jar.
 */
package com.velmeren.shared.app.validation.networking

import com.velmeren.shared.SafeOkHttpClient
import com.velmeren.shared.app.validation.protocols.ValidationCallApi
import com.common.android.utils.ContextHelper
import com.franmontiel.persistentcookiejar.ClearableCookieJar
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import java.util.concurrent.TimeUnit
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ValidationConnect {
    /**
     * Created on first access of this object, so the application context must be available by
     * then; cookies are kept in SharedPreferences and are shared by every client built here.
     */
    private val cookieJar: ClearableCookieJar = PersistentCookieJar(
        SetCookieCache(),
        SharedPrefsCookiePersistor(ContextHelper.getApplication())
    )

    private fun getRetrofit(baseURL: String): Retrofit {

        val builder = SafeOkHttpClient.getSafeOkHttpClient()
        val interceptor = HttpLoggingInterceptor()
        // Request bodies may carry passwords, so only the request line and status are logged
        interceptor.level = HttpLoggingInterceptor.Level.BASIC

        val httpClient = builder
            .addInterceptor(interceptor)
            .readTimeout(15, TimeUnit.SECONDS)
            .connectTimeout(15, TimeUnit.SECONDS)
            .cookieJar(cookieJar)
            .build()

        // Retrofit rejects a base URL that lacks a trailing slash; ValidationURL appends one.
        return Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) //for handling the RxJava2 call adapter
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseURL)
            .client(httpClient)
            .build()
    }

    private fun getApiData(): Retrofit =
        getRetrofit(ValidationURL().baseURL())

    /**
     * Nothing is cached, so a changed mandator number or remote config value is picked up on the
     * next call.
     */
    fun callApi(): ValidationCallApi =
        getApiData().create(ValidationCallApi::class.java)
}
