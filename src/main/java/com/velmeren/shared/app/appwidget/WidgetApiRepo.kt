/*
 * Builds query-parameter maps for login and favorites requests and sends them through
 * VelmerenRestService as Observables. Each request first gets common fields: app and auth ids, ad
 * id, app version, and either a session id or stored credentials. It then waits for Adjust to
 * report the Google advertising id, writes that into uuid, and only then flatMaps into the REST
 * call with the same map. login adds io/main-thread scheduling; getFavObservable leaves scheduling
 * to the caller.
 */
package com.velmeren.shared.app.appwidget

import android.content.Context
import android.text.TextUtils

import com.adjust.sdk.Adjust
import com.adjust.sdk.OnDeviceIdsRead
import com.velmeren.shared.app.model.VelmerenModel
import com.velmeren.shared.app.model.LocalUser
import com.velmeren.shared.app.model.expert.ExpertList
import com.velmeren.shared.app.networking.VelmerenRestService
import com.common.android.utils.device.Version
import com.common.android.utils.logging.Logger
import com.thecircle.R

import common.android.utils.analytics.AdjustHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.LinkedHashMap

class WidgetApiRepo constructor(private val mRestService: VelmerenRestService) {
    val TAG: String = WidgetApiRepo::class.java.simpleName

    /**
     * Work runs on the io scheduler and results are delivered on the Android main thread.
     */
    fun login(context: Context, sessionId: String?): Observable<VelmerenModel> {
        return loginInternal(context, sessionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    fun getFavObservable(context: Context, sessionId: String?): Observable<ExpertList> {
        val paramsMap = LinkedHashMap<String, String>()

        paramsMap["req"] = "favorites"

        addDefaultHeaders(paramsMap, sessionId, context)
        // The flatMap ignores the emitted id, but the captured map already holds it, because the
        // Adjust callback writes uuid before calling onNext.
        return readGoogleAdId(context, paramsMap).flatMap { mRestService.getFavoritesRX2(paramsMap) }
    }

    private fun loginInternal(context: Context, sessionId: String?) = getLogin(LocalUser.getUsername(), LocalUser.getPassword(), context, sessionId)

    /**
     * Credentials are set explicitly first; addAuthFields then either adds sessionId alongside
     * them or overwrites them from LocalUser with any non-empty values.
     */
    private fun getLogin(username: String, password: String, context: Context, sessionId: String?): Observable<VelmerenModel> {
        val paramsMap = LinkedHashMap<String, String>()

        paramsMap["req"] = "login"
        paramsMap["username"] = username
        paramsMap["password"] = password

        addDefaultHeaders(paramsMap, sessionId, context)
        Logger.d("WIDGET_REPO", "getLogin() - before return")
        return readGoogleAdId(context, paramsMap).flatMap { mRestService.loginRX2(paramsMap) }

    }

    /**
     * Produces "?k=v&...&output=JSON" with keys URL-encoded and values appended as given. Any key
     * containing filter_flag is collapsed, so {req=favorites, filter_flag_2=1} becomes
     * "?req=favorites&filter_flag=1&output=JSON". If encoding throws, the partial string built so
     * far is returned.
     */
    private fun getEncodedParams(queryMap: Map<String, String>): String {
        val keyValues = StringBuilder("")
        keyValues.append("?")
        try {
            var param: String
            for ((key1, value) in queryMap) {
                param = key1
                if (param.contains("filter_flag")) {
                    param = "filter_flag"
                }
                keyValues.append(URLEncoder.encode(param, "UTF-8"))
                        .append("=")
                        .append(value)
                        .append("&")
            }
            keyValues.append("output=JSON")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return keyValues.toString()
    }

    private fun addDefaultHeaders(paramsMap: MutableMap<String, String>, sessionId: String?, context: Context) {

        paramsMap["appid"] = context.getString(R.string.velmeren_app_id)
        paramsMap["authid"] = context.getString(R.string.velmeren_auth_id)
        paramsMap["authkey"] = context.getString(R.string.velmeren_auth_key)

        // Placeholder so the key exists before readGoogleAdId replaces it; LinkedHashMap keeps a
        // key's original position when its value is replaced.
        paramsMap["uuid"] = ""

        val adId = AdjustHelper.getAdId()
        if (adId != null) {
            paramsMap["adid"] = "" + adId
        }

        val version = Version(context)
        // For example, versionName "2.4" and versionCode 57 give "2.4.57".
        paramsMap["appversion"] = version.versionName + "." + version.versionCode.toString()

        addAuthFields(paramsMap, sessionId)
    }

    /**
     * Emits once and completes when Adjust's callback fires; a null id becomes the string "null"
     * through concatenation. observeOn moves the downstream REST call onto the io scheduler.
     */
    private fun readGoogleAdId(context: Context, paramsMap: MutableMap<String, String>): Observable<String> {
        return Observable.create<String> { emitter ->
            Adjust.getGoogleAdId(context, object : OnDeviceIdsRead {
                override fun onGoogleAdIdRead(googleAdId: String?) {
                    val uuid = "" + googleAdId
                    paramsMap["uuid"] = uuid
                    emitter.onNext(uuid)
                    emitter.onComplete()
                }
            })
        }.observeOn(Schedulers.io())
    }

    /**
     * A non-null sessionId takes precedence, and then stored credentials are not read; otherwise
     * only non-empty username and password are written.
     */
    private fun addAuthFields(paramsMap: MutableMap<String, String>, sessionId: String?) {
        if (sessionId != null) {
            paramsMap["sessionId"] = sessionId
        } else {
            val username = LocalUser.getUsername()
            val password = LocalUser.getPassword()

            if (!TextUtils.isEmpty(username)) {
                paramsMap["username"] = username
            }
            if (!TextUtils.isEmpty(password)) {
                paramsMap["password"] = password
            }
        }
    }
}
