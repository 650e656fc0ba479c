/*
 * Builds streams of ExpertListings for the app's expert screens. Listings come from REST through
 * getWithRestApi and getByGenderWithRestApi, or from GraphQL suggestions through search. The REST
 * lists go through commonExpertListings, which applies face positions, sorts by availability,
 * converts to ContentItemForList and marks favorites. get and search then pass the result through
 * mapFacePositions and favoriteFiller. search prefers items that localUser cached earlier by
 * listingNo, so it can show full items only after get or getWithRestApi has run with cache true.
 */
package com.velmeren.shared.app.domain

import com.velmeren.shared.app.ExpertListingsQuery
import com.velmeren.shared.app.ExpertListingsSuggestionsQuery
import com.velmeren.shared.app.model.FilterCategory
import com.velmeren.shared.app.model.ILocalUser
import com.velmeren.shared.app.model.LocalUser
import com.velmeren.shared.app.model.expert.Expert
import com.velmeren.shared.app.model.expert.ExpertExtensions
import com.velmeren.shared.app.model.expert.expertNewModels.ExpertListRequestModel
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ExpertListings
import com.velmeren.shared.app.network.gql.expertList.ExpertListRepo
import com.velmeren.shared.app.networking.IVelmerenApiRepo
import com.apollographql.apollo.api.Response
import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class ExpertListingsUseCaseImpl constructor(
    private val expertListRepo: ExpertListRepo,
    private val velmerenApiRepo: IVelmerenApiRepo,
    private val favoritesActionUseCase: FavoritesActionUseCase,
    override val localUser: ILocalUser,
    private val gson: Gson
) : BaseUseCase(), ExpertListingsUseCase {

    /**
     * Takes the data from the GraphQL response and converts it with
     * ExpertExtensions.mapGqlToContentItemForList.
     */
    private fun getWithGql(
        request: ExpertListRequestModel,
        cache: Boolean
    ): Observable<ExpertListings> {
        return expertListRepo.expertListings(request)
            .map {
                if (!it.errors.isNullOrEmpty()) {
                    Observable.error<Response<ExpertListingsQuery.Data>>(
                        Throwable(
                            it.errors.toString()
                        )
                    )
                }
                it.data
            }
            .map {
                ExpertExtensions.mapGqlToContentItemForList(it, gson)
            }
            .map { expSke ->
                val contentItems = expSke

                if (cache) {
                    contentItems
                }

                contentItems
            }
    }

    /**
     * Loads through getWithRestApi with caching off at that stage, then applies face positions and
     * favorites. Only when cache is true are the finished items written to localUser, so the
     * cached copies already carry their favorite flags.
     */
    override fun get(
        request: ExpertListRequestModel,
        cache: Boolean,
        categories: Array<FilterCategory>,
        isLoadingDirectChat: Boolean
    ): Observable<ExpertListings> {
        return getWithRestApi(categories, false)
            .flatMap { expListings ->
                mapFacePositions(expListings)
            }.flatMap {
                favoriteFiller(it)
            }.map {
                if (cache) {
                    // contentForList holds nullable items, so null entries are dropped before
                    // caching.
                    it.contentForList?.let { localUser.setCachedExpertContentItems(it.filterNotNull()) }
                }
                it
            }
    }

    override fun search(query: String): Observable<ExpertListings> {
        return expertListRepo.search(query)
            .map {
                if (!it.errors.isNullOrEmpty()) {
                    // Throwing inside map makes RxJava end the stream with onError, carrying the
                    // GraphQL error text, instead of emitting data.
                    throw Throwable(
                        it.errors.toString()
                    )
                }
                it.data
            }
            .map {
                val result = arrayListOf<ContentItemForList>()

                // A null suggestion list leaves result empty, which yields listings with a count
                // of 0.
                it.expertListingsSuggestions?.let {
                    for (expertList in it) {
                        expertList?.let {
                            result.add(
                                ExpertExtensions.mapGqlToContentItemForSuggestions(
                                    it,
                                    gson
                                )
                            )
                        }
                    }
                }

                // Null suggestions are skipped, so the count is the number converted; for example,
                // 4 suggestions with 1 null give a count of 3.
                return@map ExpertListings(result.size, true, result)
            }
            .map {
                // Prefer the cached full item over the suggestion where one exists
                val contentItems = it.contentForList?.map { item ->
                    val id = item?.listingNo ?: return@map item
                    // A null item or null listingNo returns the item unchanged, and a cache miss
                    // also keeps the suggestion.
                    localUser.getCachedExpertContentItem(id) ?: item
                } ?: emptyList()
                // Rebuilt so the count matches the replaced list.
                ExpertListings(contentItems.size, true, contentItems)
            }
            .flatMap {
                mapFacePositions(it)
            }.flatMap {
                favoriteFiller(it)
            }
    }

    /**
     * When logged in, fetches favorites and zips them with this single listings emission. Each
     * item's isFavorite becomes true only if some favorite has the same listingNo. apply changes
     * the items in place, so the result of map is not needed and listings is returned.
     */
    private fun favoriteFiller(it: ExpertListings): Observable<ExpertListings> {
        if (LocalUser.getInstance().isLoggedIn()) {
            return favoritesActionUseCase.getWithRestApi()
                .zipWith(Observable.just(it),
                    BiFunction<ExpertListings, ExpertListings, ExpertListings> { favorites, listings ->
                        listings.apply {
                            contentForList?.map { item ->
                                item?.apply {
                                    isFavorite = favorites.contentForList?.any { listing -> listing?.listingNo == listingNo } == true
                                }
                            }
                        }
                        listings
                    })
        } else {
            // A logged-out user gets the listings unchanged, with whatever isFavorite values they
            // already carry.
            return Observable.just(it)
        }
    }


    /**
     * The categories are spread into the repository's vararg. subscribeOn(Schedulers.io()) moves
     * the subscription, and with it the request and the mapping, onto the IO scheduler.
     */
    override fun getWithRestApi(categories: Array<out FilterCategory>, cache: Boolean, isLoadingDirectChat: Boolean): Observable<ExpertListings?> {


        return velmerenApiRepo.getExpertsRx2(*categories)
            .flatMap { commonExpertListings(it.experts) }
            .map { contentItemsRes ->
                if (cache) {
                    // Caches the converted list, after favorites were marked in
                    // commonExpertListings.
                    localUser.setCachedExpertContentItems(contentItemsRes)
                }

                return@map contentItemsRes
            }.map {
                ExpertListings(it.size, true, it)
            }.subscribeOn(Schedulers.io())
    }

    /**
     * Sorting happens before conversion, so the output order is the order that sortByAvailability
     * gives. Favorites are then matched by listingNo the same way as in favoriteFiller.
     */
    private fun commonExpertListings(listIn: List<Expert>): Observable<List<ContentItemForList>> =
        Observable.just(listIn).flatMap { expList ->
            ExpertExtensions.putFacePositionsToExpertListOldModel(
                expList,
                localUser.getFacePositions()
            )
            // The return value of putFacePositionsToExpertListOldModel is not kept, and the same
            // list it was given moves on.
            Observable.just(expList)
        }.flatMap {
            Observable.just(ExpertExtensions.sortByAvailability(it))
        }.flatMap { exList ->
            Observable.just(ExpertExtensions.mapRestApiToContentItemForList(exList))
        }.flatMap {
            // Checks the injected localUser, whereas favoriteFiller asks LocalUser.getInstance().
            if (localUser.isLoggedIn()) {
                favoritesActionUseCase.getWithRestApi()
                    .zipWith(Observable.just(it),
                        BiFunction<ExpertListings, List<ContentItemForList>, List<ContentItemForList>> { favorites, items ->
                            items.map { new ->
                                new.apply {
                                    // apply changes each item in place, so items itself carries the
                                    // updated flags.
                                    isFavorite =
                                        favorites.contentForList?.any { old -> old?.listingNo == listingNo } == true
                                }
                            }
                            items
                        }
                    )
                    .subscribeOn(Schedulers.io())
            } else {
                Observable.just(it)
            }

        }


    /**
     * A null filterCategory becomes an empty vararg, so only gender is sent. Experts are read from
     * the first categoryResponse entry, and a missing entry or list gives an empty result with a
     * count of 0.
     */
    override fun getByGenderWithRestApi(
        gender: String?,
        filterCategory: FilterCategory?
    ): Observable<ExpertListings?> =
        velmerenApiRepo.getExpertsWithGenderRx2(gender, *listOfNotNull(filterCategory).toTypedArray())!!
            .flatMap { commonExpertListings(it.categoryResponse.firstOrNull()?.listings?.experts.orEmpty()) }
            .flatMap {
                Observable.just(ExpertListings(it.size, true, it))
            }


}
