/*
 * Declares loading the user profile as an Observable and saving one as a Single reporting success.
 */
package com.velmeren.shared.app.domain

import com.velmeren.shared.app.model.UserProfile

import io.reactivex.Observable
import io.reactivex.Single

interface UserUseCase {
    fun loadProfile(): Observable<UserProfile>
    fun updateUserProfile(userProfile: UserProfile): Single<Boolean>
}
