/*
 * Fills a caller's mutable map in place with shared request parameters. These are the app and auth
 * identifiers from IEnvironment, the advertising ids, the app version, and then either the stored
 * session id or the stored credentials.
 */
package com.velmeren.shared.app.networking

import android.text.TextUtils

import com.velmeren.shared.IEnvironment
import com.velmeren.shared.app.model.LocalUser
import com.common.android.utils.ContextHelper
import com.common.android.utils.device.Version

import common.android.utils.analytics.AdjustHelper

open class BaseLoginRepo {
    protected fun addDefaultHeaders(paramsMap: MutableMap<String, String>) {
        paramsMap["appid"] = IEnvironment.getAppId()
        paramsMap["authid"] = IEnvironment.getAuthId()
        paramsMap["authkey"] = IEnvironment.getAuthKey()
        paramsMap["uuid"] = "" + VelmerenApiRepo.googleAdId
        val adjustADID = AdjustHelper.getAdId()
        // adid is added only when Adjust returns an id, so the key is absent otherwise.
        if (adjustADID != null) {
            paramsMap["adid"] = "" + adjustADID
        }
        // The !! throws if ContextHelper has no context yet, so this must run after the context is
        // set.
        val version = Version(ContextHelper.getContext()!!)
        // Example: versionName 2.1 and versionCode 40 give appversion 2.1.40.
        paramsMap["appversion"] = version.versionName + "." + version.versionCode
        addAuthFields(paramsMap)
    }

    /**
     * Adds either sessionId or the stored username and password, never both; empty stored values
     * are left out.
     */
    private fun addAuthFields(paramsMap: MutableMap<String, String>) {
        val sessionId = LocalUser.getSessionId()

        if (!TextUtils.isEmpty(sessionId)) {
            paramsMap["sessionId"] = sessionId
        }else {
            // without a session, fall back to the stored credentials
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
