/*
 * Implements authentication over two REST services, one for RxJava 1 and one for RxJava 2. Both
 * login methods put the same four parameters, add the default headers and send the map. In a map
 * step they then store the api token, mandator and session id from the response before passing the
 * model on unchanged. That storage runs only when the returned Single emits a response, so nothing
 * is saved until a subscriber receives one.
 */
package com.velmeren.shared.app.networking

import com.velmeren.shared.app.model.VelmerenModel
import com.velmeren.shared.app.model.ILocalUser
import com.velmeren.shared.app.model.LocalUser
import com.velmeren.shared.app.model.auth.AuthTokenRespons
import com.velmeren.shared.app.network.RequestProvider
import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution
import com.velmeren.shared.app.network.gql.BaseGqlRepo

import common.android.utils.events.RxBus

import rx.Observable
import rx.Single

class VelmerenAuthRepoImpl(private val velmerenRestAuthService: VelmerenRestAuthService,
                         private val velmerenRestAuthServiceRX2: VelmerenRestAuthServiceRX2,
                         errorResolution: GeneralErrorsResolution,
                         override var eventBus: RxBus?,
                         private val localUser: ILocalUser): BaseGqlRepo(errorResolution), VelmerenAuthRepo {
    /**
     * The map goes straight to the RxJava 1 service; no default headers are added here.
     */
    override fun getAuthToken(params: Map<String, String>): Observable<AuthTokenRespons> {
        return velmerenRestAuthService.getAuthToken(params)
    }


     override fun login(username: String, password: String): Single<VelmerenModel>{
        // The capacity of 4 is only an initial size; the map grows as the default headers are
        // added.
        val loginParams = HashMap<String, String>(4)
        loginParams.put("req", "login")
        loginParams.put("pagesize", "0")
        loginParams.put("username", username)
        loginParams.put("password", password)
        addDefaultHeaders(loginParams)
        return  velmerenRestAuthService.login(loginParams)
                .map { model ->
                    val apiToken = model.commonResponse.apiToken
                    // A null or empty token skips both writes, leaving any previously stored token
                    // and mandator in place.
                    if(!apiToken.isNullOrEmpty()){
                        val mandatorNumber = model.commonResponse.mandator
                        LocalUser.setMandatorNo(mandatorNumber)
                        LocalUser.setLoginApiToken(apiToken!!)
                    }

                    val sessionId = model.commonResponse.sessionId
                    // Only a non-empty session id marks the user as logged in and updates
                    // RequestProvider; a token without a session is stored alone.
                    if (sessionId != null && sessionId.isNotEmpty()){
                        // Writes here go through the injected localUser, while loginRx2 uses the
                        // LocalUser object directly.
                        localUser.setSessionId2(sessionId)
                        localUser.setLoggedIn(true)
                        RequestProvider.setSessionId(sessionId)
                    }
                    return@map model
                }
    }


    /**
     * Same parameters and token handling as login, but sent through the RxJava 2 service.
     */
    override fun loginRx2(username: String, password: String): io.reactivex.Single<VelmerenModel>{
        val loginParams = HashMap<String, String>(4)
        loginParams.put("req", "login")
        loginParams.put("pagesize", "0")
        loginParams.put("username", username)
        loginParams.put("password", password)
        addDefaultHeaders(loginParams)
        return  velmerenRestAuthServiceRX2.login(loginParams)
                .map { model ->
                    val apiToken = model.commonResponse.apiToken
                    if(!apiToken.isNullOrEmpty()){
                        val mandatorNumber = model.commonResponse.mandator
                        LocalUser.setMandatorNo(mandatorNumber)
                        LocalUser.setLoginApiToken(apiToken!!)
                    }
                    val sessionId = model.commonResponse.sessionId
                    if (sessionId != null && sessionId.isNotEmpty()){
                        LocalUser.setSessionId(sessionId)
                        // The safe call skips setting the flag when no profile is stored.
                        LocalUser.getUserProfile()?.loggedin = true
                        RequestProvider.setSessionId(sessionId)
                    }
                    return@map model
                }
    }


}
