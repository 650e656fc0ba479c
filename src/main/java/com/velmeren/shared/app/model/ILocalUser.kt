/*
 * Contract for locally stored user state: username and password, login flag, session id, profile,
 * currency, cached messages, favorites, expert content items and face positions. Some data is
 * offered as an RxJava 2 stream, an RxJava 1 stream or a plain value.
 */
package com.velmeren.shared.app.model

import com.velmeren.shared.Currency
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList
import com.velmeren.shared.app.ui.magazine.VelmerenMessage
import io.reactivex.Observable
import io.reactivex.Single

interface ILocalUser {
    fun getUserName(): String?
    fun getPass(): String?
    fun isLoggedIn(): Boolean
    fun isLoggedInRx() : Single<Boolean>
    /**
     * The default argument means setLoggedIn() with no argument marks the user logged in.
     */
    fun setLoggedIn(isLoggedIn: Boolean = true)
    fun setVelmerenMessages2(velmerenMessages: ArrayList<VelmerenMessage>?)
    fun getVelmerenMessages2() : ArrayList<VelmerenMessage>?
    fun isTutorialScreenShown(): Boolean
    fun setTutorialScreenShown()
    fun getCachedFavoritsNew() : Observable<List<ContentItemForList>>
    /**
     * rx.Observable is the RxJava 1 type, unlike the io.reactivex types used by the other stream
     * getters.
     */
    fun getCachedFavoritsNewRx1() : rx.Observable<List<ContentItemForList>>
    fun getCachedFavoritsNewNoObservable() : List<ContentItemForList>
    fun setCachedFavoritsNew(expertList : List<ContentItemForList> )
    fun getCachedExpertContentItems() : List<ContentItemForList>
    fun setCachedExpertContentItems(expertList: List<ContentItemForList>?)
    /**
     * The result is nullable, so callers must handle getting no item for a listing number.
     */
    fun getCachedExpertContentItem(listingNo : String) : ContentItemForList?

    fun getFacePositionsRx(): Observable<List<Map<String, Any>>>

    fun getFacePositions(): List<Map<String, Any>>?
    fun setFacePositions(list : List<Map<String, Any>>)
    fun getActiveTerminal(): Terminal?
    fun setSessionId2(sessionId: String)
    fun getSessionId2() : String?
    fun setUserProfile2(userProfile : UserProfile)
    fun getUserProfile2(): UserProfile?
    fun setCurrency2(currency : String)
    fun getCurrency2(): Currency?
}
