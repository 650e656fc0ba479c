/*
 * Lets use cases attach the local user's face positions to an expert listing: subclasses supply
 * localUser, and mapFacePositions applies the positions and emits the listing.
 */
package com.velmeren.shared.app.domain

import com.velmeren.shared.app.model.ILocalUser
import com.velmeren.shared.app.model.expert.ExpertExtensions
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ExpertListings

import io.reactivex.Observable

abstract class BaseUseCase {
    protected abstract val localUser: ILocalUser
    protected fun mapFacePositions(expListings: ExpertListings): Observable<ExpertListings> =
        expListings.let {
            ExpertExtensions.putFacePositionsToContentItemList(
                it.contentForList,
                localUser.getFacePositions()
            )
            // The return value of putFacePositionsToContentItemList is not used. The single
            // emitted item is the same ExpertListings instance that was passed in.
            Observable.just(expListings)
        }
}
