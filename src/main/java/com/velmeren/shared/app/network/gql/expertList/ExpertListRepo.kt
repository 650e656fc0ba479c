/*
 * Declares the expert-listing data source: text suggestions, listings, a single listing's details,
 * the favourites list, and adding or removing a favourite. Each is returned as an Observable of
 * the raw Apollo response.
 */
package com.velmeren.shared.app.network.gql.expertList

import com.velmeren.shared.app.AddToFavoritesMutation
import com.velmeren.shared.app.DeleteFromFavoritesMutation
import com.velmeren.shared.app.ExpertListingQuery
import com.velmeren.shared.app.ExpertListingsQuery
import com.velmeren.shared.app.ExpertListingsSuggestionsQuery
import com.velmeren.shared.app.FavoritesListingsQuery
import com.velmeren.shared.app.model.expert.expertNewModels.ExpertListRequestModel
import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution
import com.velmeren.shared.app.network.gql.ICustomApolloClient
import com.apollographql.apollo.api.Response

import io.reactivex.Observable

interface ExpertListRepo {
    /**
     * Implementations must expose the error resolver and Apollo wrapper they use, because both are
     * declared as properties here.
     */
    val errorRes: GeneralErrorsResolution
    val apolloWrapper: ICustomApolloClient
    fun search(searchText: String): Observable<Response<ExpertListingsSuggestionsQuery.Data>>
    /**
     * expertListings and fetchFavourites take the same request model, but the implementation's
     * favourites call reads only size and excludeListingNos.
     */
    fun expertListings(requestModel: ExpertListRequestModel): Observable<Response<ExpertListingsQuery.Data>>
    fun expertDetails(listingNo: String): Observable<Response<ExpertListingQuery.Data>>
    fun fetchFavourites(requestModel: ExpertListRequestModel): Observable<Response<FavoritesListingsQuery.Data>>

    fun addToFavorites(listingNo: String): Observable<Response<AddToFavoritesMutation.Data>>
    fun deleteFromFavorites(listingNo: String): Observable<Response<DeleteFromFavoritesMutation.Data>>
}
