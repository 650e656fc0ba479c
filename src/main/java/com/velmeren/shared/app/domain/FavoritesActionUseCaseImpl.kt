/*
 * Fetches the user's favorite expert listings through either a GraphQL repository or a REST
 * repository, and adds or removes a favorite by listing number. Both fetch paths convert their
 * response into ExpertListings and then run one shared pipeline. That pipeline writes to
 * localUser's cache as a side effect of every successful fetch. In the GraphQL calls, a response
 * with a non-empty errors list is turned into a Throwable, so subscribers get onError instead of a
 * value.
 */
package com.velmeren.shared.app.domain

import com.velmeren.shared.app.model.ILocalUser
import com.velmeren.shared.app.model.expert.ExpertExtensions
import com.velmeren.shared.app.model.expert.expertNewModels.ExpertListRequestModel
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ExpertListings
import com.velmeren.shared.app.network.gql.expertList.ExpertListRepo
import com.velmeren.shared.app.networking.IVelmerenApiRepo
import com.google.gson.Gson
import io.reactivex.Observable

class FavoritesActionUseCaseImpl(private val expertListRepo: ExpertListRepo, private val velmerenApiRepo: IVelmerenApiRepo, private val gson: Gson, override val localUser: ILocalUser): BaseUseCase(), FavoritesActionUseCase {

    /**
     * Step order matters here. Items are flagged as favorites first, so that the merged and cached
     * items carry isFavorite = true. Caching happens last, so the cache receives the list after
     * face positions and cached data have been applied.
     */
    private fun commonFetchFavoritesStuff(expertListings: ExpertListings): Observable<ExpertListings> {
        return Observable.just(expertListings)
                //mark all items as favorites
                .map {
                    it.contentForList?.forEach {
                        it?.isFavorite = true
                    }
                    // The items are changed in place, and the same outer object is passed on.
                    expertListings
                }
                //map face positions
                .flatMap {
                    mapFacePositions(it)
                }
                //then fill rest of data from previously cached items
               .flatMap {
                   // Merges the new items with the expert content items already held in
                   // localUser's cache.
                   Observable.just(ExpertExtensions.putExpertNumberToContentItemList(it, localUser.getCachedExpertContentItems()))
               }
                //and by the end override previous cached data with new data
               .map {
                   // If contentForList is null, the cache is left as it was. Null entries are
                   // dropped before saving.
                   it.contentForList?.let { favorites ->
                       localUser.setCachedFavoritsNew(favorites.filterNotNull())
                   }
                   it
               }
    }
    override fun get(expertListRequestModel: ExpertListRequestModel): Observable<ExpertListings?> {
        return expertListRepo.fetchFavourites(expertListRequestModel)
                .map {
                    // A null or empty errors list lets the data through. A single error ends the
                    // stream with that list's toString() as the message.
                    if(it.errors?.isNotEmpty() == true){
                        throw Throwable(it.errors.toString())
                    }
                    it.data
                }
                .map {
                    it.favoritesListings?.let { list -> ExpertExtensions.mapGqlToContentItemForList(list, gson) }
                }
                .flatMap { commonFetchFavoritesStuff(it) }
    }

    override fun getWithRestApi(): Observable<ExpertListings> {
        return velmerenApiRepo.getFavoritesObservableRX2()
                .flatMap { expertList -> Observable.just(expertList.favoritesResponse?.favorites?.listing ?: emptyList()) }
                .flatMap { experts -> Observable.just(ExpertListings(contentForList = ExpertExtensions.mapRestApiToContentItemForList(experts)))}
                .flatMap { commonFetchFavoritesStuff(it) }
    }
    override fun add(listingNo: String): Observable<Boolean> {
        return expertListRepo.addToFavorites(listingNo)
                .map {
                    if(it.errors?.isNotEmpty() == true){
                        throw Throwable(it.errors.toString())
                    }
                    it.data
                }
                .map {
                    // Emits the server's Boolean result for the add operation.
                    it.addToFavorites
                }
    }

    override fun delete(listingNo: String): Observable<Boolean> {
        return expertListRepo.deleteFromFavorites(listingNo)
                .map {
                    if(it.errors?.isNotEmpty() == true){
                        throw Throwable(it.errors.toString())
                    }
                    it.data
                }.map {
                    // Emits the server's Boolean result for the delete operation.
                    it.deleteFromFavorites
                }
    }
}
