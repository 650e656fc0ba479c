/*
 * Declares the API calls for experts, favorites, callbacks, the user profile, terminals, account
 * transactions, promotions and profile updates, in two styles. Methods that take a
 * VelmerenApiRepo.Callback deliver the result through it and return an RxJava 1 Subscription for
 * cancelling. The others return an RxJava 2 Observable or Single for the caller to subscribe to.
 * Several return types are nullable, so callers must null-check before use.
 */
package com.velmeren.shared.app.networking

import com.velmeren.shared.app.model.VelmerenModel
import com.velmeren.shared.app.model.Favorite
import com.velmeren.shared.app.model.FilterCategory
import com.velmeren.shared.app.model.Terminal
import com.velmeren.shared.app.model.UserProfile
import com.velmeren.shared.app.model.account.Account
import com.velmeren.shared.app.model.expert.ExpertCallback
import com.velmeren.shared.app.model.expert.ExpertDetails
import com.velmeren.shared.app.model.expert.ExpertList
import com.velmeren.shared.app.network.favorite.FavoriteRequest

import io.reactivex.Observable
import io.reactivex.Single

import rx.Subscription

interface IVelmerenApiRepo {

    /**
     * The categories vararg accepts none, one or several filters, or an array passed with the
     * spread operator.
     */
    fun getExpertsRx2(vararg categories: FilterCategory): Observable<ExpertList>

    /**
     * Unlike getExpertsRx2, both gender and the returned Observable may be null.
     */
    fun getExpertsWithGenderRx2(gender: String?, vararg categories:FilterCategory): Observable<ExpertList>?

    fun getFavoritesObservableRX2(): Observable<ExpertList>

    fun getExpertDetails(listingNo: String,
                         productTypeParentGroup: Int,
                         callback: VelmerenApiRepo.Callback<ExpertDetails>): Subscription?

    fun getExpertDetailsRX2(listingNo: String, productTypeParentGroup: Int): Single<ExpertDetails>?

    fun getCallbackListRx2(): Single<List<ExpertCallback>>

    fun updateFavorite(favorite: Favorite, type: FavoriteRequest.UpdateType,
                       callback: VelmerenApiRepo.Callback<VelmerenModel>): Subscription?

    fun updateTerminal(
            type: Terminal.PhoneNumberType, newNumber: String,
            callback: VelmerenApiRepo.Callback<UserProfile>?): Subscription?

    fun login(username: String, password: String, callback: VelmerenApiRepo.Callback<UserProfile>):
            Subscription

    fun getProfile(callback: VelmerenApiRepo.Callback<UserProfile>): Subscription?

    fun getProfileRx2(): Observable<UserProfile>

    fun changeActiveTerminal(
            terminal: Terminal,
            callback: VelmerenApiRepo.Callback<UserProfile>): Subscription

    /**
     * The date is an Int, and each emitted Account may be null.
     */
    fun getAccountTransactions(date: Int): Observable<Account?>

    fun getPromotions(callback: VelmerenApiRepo.PromotionsCallback?): Subscription

    fun doUpdateRx2(userProfile: UserProfile) : Single<VelmerenModel>
}
