/*
 * Implements the expert-listing repository by turning each GraphQL query or mutation into an
 * RxJava Observable through Rx2Apollo. Each method takes its Apollo client from the injected
 * wrapper at call time and builds the operation. It then attaches a doOnNext that passes any
 * GraphQL errors in a response to BaseGqlRepo's handleResponseForErrors before the subscriber sees
 * them. All calls subscribe on the IO scheduler. Only search also observes on the Android main
 * thread; the rest leave the observing thread to the caller.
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
import com.velmeren.shared.app.network.gql.BaseGqlRepo
import com.velmeren.shared.app.network.gql.ICustomApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo

import common.android.utils.events.RxBus

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ExpertListRepoImpl(
    override val errorRes: GeneralErrorsResolution,
    override val apolloWrapper: ICustomApolloClient,
    override var eventBus: RxBus?
) : BaseGqlRepo(errorRes), ExpertListRepo {

    /**
     * If the wrapper returns no client, the !! throws a NullPointerException while the Observable
     * is being built, not later through onError.
     */
    override fun search(searchText: String): Observable<Response<ExpertListingsSuggestionsQuery.Data>> {
        return Rx2Apollo.from(
            apolloWrapper.apolloClient()!!.query(
                ExpertListingsSuggestionsQuery(searchText)
            )
        )
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnNext { response ->
                response?.errors?.let { errors ->
                    handleResponseForErrors(errors)
                }
            }
    }

    override fun expertListings(requestModel: ExpertListRequestModel): Observable<Response<ExpertListingsQuery.Data>> {
        // Input.optional leaves a field undefined when its model value is null, so only the fields
        // the model sets are sent. For example, a model with only size = 20 sends just size.
        val query = ExpertListingsQuery(
            size = Input.optional(requestModel.size),
            excludeListingNos = Input.optional(requestModel.excludeListingNos),
            filter = Input.optional(requestModel.filter),
            orderBy = Input.optional(requestModel.orderBy),
        )
        // A missing client throws here, synchronously, before any subscriber exists, so callers
        // must catch it around the method call rather than in onError.
        val call = apolloWrapper.apolloClient()?.query(query) ?: throw NullPointerException()
        // Putting subscribeOn after doOnNext changes nothing: it still moves the subscription, and
        // so the start of the request, onto the IO scheduler.
        return Rx2Apollo.from(call)
            .doOnNext { response ->
                response?.errors?.let { errors ->
                    handleResponseForErrors(errors)
                }
            }
            .subscribeOn(Schedulers.io())
    }

    override fun expertDetails(listingNo: String): Observable<Response<ExpertListingQuery.Data>> {
        val query = ExpertListingQuery(
            listingNo = listingNo,
        )
        // The same missing-client rule as expertListings applies, and listingNo is passed as a
        // required argument with no Input wrapping.
        val call = apolloWrapper.apolloClient()?.query(query) ?: throw NullPointerException()
        return Rx2Apollo.from(call)
            .doOnNext { response ->
                response?.errors?.let { errors ->
                    handleResponseForErrors(errors)
                }
            }
            .subscribeOn(Schedulers.io())
    }

    override fun fetchFavourites(requestModel: ExpertListRequestModel): Observable<Response<FavoritesListingsQuery.Data>> {
        // Unlike expertListings, this uses Input.fromNullable, so a null size or excludeListingNos
        // is sent as an explicit null. The model's filter and orderBy are ignored.
        val query = FavoritesListingsQuery(
            size = Input.fromNullable(requestModel.size),
            excludeListingNos = Input.fromNullable(requestModel.excludeListingNos)
        )
        val call = apolloWrapper.apolloClient()?.query(query) ?: throw NullPointerException()
        return Rx2Apollo.from(call)
            .doOnNext { response ->
                response?.errors?.let { errors ->
                    handleResponseForErrors(errors)
                }
            }
            .subscribeOn(Schedulers.io())
    }

    override fun addToFavorites(listingNo: String): Observable<Response<AddToFavoritesMutation.Data>> {
        val mutation = AddToFavoritesMutation(listingNo)
        // The mutation is built at once but only sent when the returned Observable is subscribed.
        // A missing client throws before that.
        val call = apolloWrapper.apolloClient()?.mutate(mutation) ?: throw NullPointerException()
        return Rx2Apollo.from(call)
            .doOnNext { response ->
                response?.errors?.let { errors ->
                    handleResponseForErrors(errors)
                }
            }
            .subscribeOn(Schedulers.io())
    }

    override fun deleteFromFavorites(listingNo: String): Observable<Response<DeleteFromFavoritesMutation.Data>> {
        // This mirrors addToFavorites with the delete mutation, including the synchronous throw
        // when the wrapper has no client.
        val mutation = DeleteFromFavoritesMutation(listingNo)
        val call = apolloWrapper.apolloClient()?.mutate(mutation) ?: throw NullPointerException()
        return Rx2Apollo.from(call)
            .doOnNext { response ->
                response?.errors?.let { errors ->
                    handleResponseForErrors(errors)
                }
            }
            .subscribeOn(Schedulers.io())
    }
}
