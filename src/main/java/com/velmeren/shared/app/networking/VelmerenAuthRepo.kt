/*
 * Declares the authentication calls: fetching an auth token from a parameter map, and logging in
 * by username and password as either an RxJava 1 or an RxJava 2 Single.
 */
package com.velmeren.shared.app.networking

import com.velmeren.shared.app.model.VelmerenModel
import com.velmeren.shared.app.model.auth.AuthTokenRespons

import rx.Observable
import rx.Single

interface VelmerenAuthRepo {
    fun getAuthToken(params: Map<String, String>): Observable<AuthTokenRespons>

    fun login(username: String, password: String): Single<VelmerenModel>

    fun loginRx2(username: String, password: String): io.reactivex.Single<VelmerenModel>
}
