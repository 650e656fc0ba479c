/*
 * Contract for loading an expert's details by listing number, either as ContentItemForDetails or
 * over REST as ExpertDetails or converted into ContentItemForDetails.
 */
package com.velmeren.shared.app.domain

import com.velmeren.shared.app.model.expert.ExpertDetails
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails

import io.reactivex.Observable

interface ExpertDetailsUseCase {
    /**
     * As an operator, this can be called with index syntax, useCase[listingNo].
     */
    operator fun get(
        listingNo: String,
        productTypeParentGroup: Int? = null
    ): Observable<ContentItemForDetails>

    /**
     * Defaults differ between methods: null here is not allowed, and 0 is used; get defaults to
     * null.
     */
    fun getRestApi(
        listingNo: String,
        productTypeParentGroup: Int = 0
    ): Observable<ExpertDetails>

    fun getRestApiToNewModel(
        listingNo: String,
        productTypeParentGroup: Int? = 0
    ): Observable<ContentItemForDetails>
}
