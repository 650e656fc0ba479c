/*
 * Declares login by user name and password on both RxJava 1 and RxJava 2 Singles, plus an
 * argument-free RxJava 2 relogin.
 */
package com.velmeren.shared.app.domain

import com.velmeren.shared.app.model.VelmerenModel

import rx.Single

interface LoginUseCase {
    fun login(user: String, password: String): Single<VelmerenModel>
    fun loginRx2(user: String, password: String): io.reactivex.Single<VelmerenModel>
    fun reloginRx2(): io.reactivex.Single<VelmerenModel>
}
