/*
 * Declares how expert listings are fetched: by request model, by REST with filter categories or
 * gender, or by text search, all as Observables. Default arguments let callers leave out the
 * cache, categories and direct-chat flags. The REST variants may emit null listings.
 */
package com.velmeren.shared.app.domain

import com.velmeren.shared.app.model.FilterCategory
import com.velmeren.shared.app.model.expert.expertNewModels.ExpertListRequestModel
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ExpertListings
import io.reactivex.Observable

interface ExpertListingsUseCase {
    fun get(
        request: ExpertListRequestModel,
        cache: Boolean = false,
        categories: Array<FilterCategory> = emptyArray(),
        isLoadingDirectChat: Boolean = false
    ):
            Observable<ExpertListings>

    fun getWithRestApi(categories: Array<out FilterCategory>, cache: Boolean = false, isLoadingDirectChat: Boolean = false):
            Observable<ExpertListings?>

    fun getByGenderWithRestApi(gender: String?, filterCategory: FilterCategory?): Observable<ExpertListings?>

    fun search(query: String):
            Observable<ExpertListings>
}
