/*
 * Declares the favorites operations: fetching favorites through a request model or through REST,
 * and adding or deleting a listing by its number, each reporting its outcome as a Boolean.
 */
package com.velmeren.shared.app.domain

import com.velmeren.shared.app.model.expert.expertNewModels.ExpertListRequestModel
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ExpertListings
import io.reactivex.Observable

interface FavoritesActionUseCase {
    fun get(expertListRequestModel: ExpertListRequestModel): Observable<ExpertListings?>
    fun getWithRestApi(): Observable<ExpertListings>
    fun add(listingNo: String): Observable<Boolean>
    fun delete(listingNo: String): Observable<Boolean>
}
