/*
 * Presenter for the app widget that reads the stored user profile once at construction. It answers
 * favorites synchronously from the local cache by handing them straight to the view, with no
 * network round trip. Separately it builds a Retrofit client for the repository layer: persistent
 * cookies, HTTP logging off, 15-second timeouts, Gson bodies and RxJava2 call adapters. onDestroy
 * releases any held subscriptions.
 */
package com.velmeren.shared.app.appwidget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews

import com.velmeren.shared.SafeOkHttpClient
import com.velmeren.shared.app.model.LocalUser
import com.velmeren.shared.app.model.UserProfile
import com.facebook.FacebookSdk
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor

import io.reactivex.disposables.Disposable

import java.util.Locale
import java.util.concurrent.TimeUnit

import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class AppwidgetPresenter(val mView: AppwidgetContract.View) : AppwidgetContract.Presenter {

    companion object {
        /**
         * Shared by every presenter instance; each new instance overwrites it during init, so it
         * reflects the most recently constructed presenter.
         */
        var sUserProfile: UserProfile? = null
        /**
         * Companion state: provideVelmerenRetrofit may reassign it before building, and the new
         * value then applies to every later instance and call.
         */
        var baseUrl: String = "https://www.portal-main.example/k3/"
    }

    private var disposableLogin: Disposable? = null
    private var disposableFavorites: Disposable? = null
    private var widgetApiRepo: WidgetApiRepo? = null
    private var userProfile: UserProfile? = null
    private val TAG: String = VelmerenAppWidget::class.java.simpleName

    /**
     * Both fields are filled only here, so getUserProfile returns the reference read at
     * construction rather than re-reading LocalUser.
     */
    init {
        synchronized(this) {
            userProfile = LocalUser.getUserProfile()
            sUserProfile = LocalUser.getUserProfile()
        }
    }

    override fun getStaticUserProfile(): UserProfile? = sUserProfile
    override fun getUserProfile() = userProfile

    override fun onDestroy() {
        disposableLogin?.dispose()
        disposableFavorites?.dispose()
    }

    override fun setWidgetApiRepo(widgetApiRepo: WidgetApiRepo) {
        this.widgetApiRepo = widgetApiRepo
    }

    /**
     * sessionId is not used: favorites come from the local cache and may be null, which
     * fillBeraterList accepts as a nullable list.
     */
    override fun getFavorites(context: Context, views: RemoteViews, appWidgetId: Int, appWidgetManager: AppWidgetManager, sessionId: String?) {
        val favorites = LocalUser.getInstance().getCachedFavoritsNewNoObservable()
        mView.fillBeraterList(context, views, appWidgetId, appWidgetManager, favorites)
    }

    /**
     * Each call builds a fresh cookie jar, client and Retrofit instance. Cookies persist through
     * SharedPreferences under the application context obtained from FacebookSdk, so session
     * cookies outlive a single client.
     */
    override fun provideVelmerenRetrofit(): Retrofit {
        val jar = PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(FacebookSdk.getApplicationContext()))
        val interceptor = HttpLoggingInterceptor()
        // requests carry credentials in their query, so nothing is logged
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        // Read and connect timeouts are both 15 seconds; the shared cookie jar is attached to this
        // builder.
        val httpClient = SafeOkHttpClient.getSafeOkHttpClient().addInterceptor(interceptor)
                .readTimeout(15, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .cookieJar(jar)

        if ("circle" == "circle".toLowerCase(Locale.getDefault())) baseUrl = "https://www.portal-ring.example/k3/"
        if ("viversum" == "circle".toLowerCase(Locale.getDefault())) baseUrl = "https://www.portal-star.example/k3/"

        // The RxJava2 adapter lets service methods return Observables, which WidgetApiRepo chains
        // with flatMap.
        val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        return retrofit
    }
}
