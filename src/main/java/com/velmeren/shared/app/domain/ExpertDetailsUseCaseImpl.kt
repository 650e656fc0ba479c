/*
 * Builds an expert's detail record and enriches it before emitting. Raw REST or GraphQL details
 * are mapped to a ContentItemForDetails. typicalHandling then passes that item through three
 * flatMap stages in order: subscriptions, face position and favorite flag. Each stage receives the
 * item the previous stage emitted, and localUser's login state decides whether the subscription
 * and favorite stages run.
 */
package com.velmeren.shared.app.domain

import com.velmeren.shared.app.model.ILocalUser
import com.velmeren.shared.app.model.expert.ExpertExtensions
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ExpertListings
import com.velmeren.shared.app.network.gql.expertList.ExpertListRepo
import com.velmeren.shared.app.networking.IVelmerenApiRepo
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class ExpertDetailsUseCaseImpl(
    private val expertListRepo: ExpertListRepo,
    private val velmerenApiRepo: IVelmerenApiRepo,
    private val nmdsUseCase: NmdsUseCase,
    private val favoritesActionUseCase: FavoritesActionUseCase,
    override val localUser: ILocalUser,
    private val gson: Gson
) : BaseUseCase(), ExpertDetailsUseCase {

    /**
     * Logged-out users skip the subscription and favorite stages but still go through the
     * face-position stage.
     */
    private fun typicalHandling(content: ContentItemForDetails): Observable<ContentItemForDetails> = Observable.just(content)
        .flatMap {
            if (localUser.isLoggedIn())
                nmdsUseCase.getSubscriptions(it)
            else
                Observable.just(it)

        }
        ?.flatMap {
            facePositions(it)
        }
        ?.flatMap {
            if (localUser.isLoggedIn())
                favoriteSetter(it)
            else
                Observable.just(it)
        } ?: Observable.just(ContentItemForDetails())

    /**
     * A response with no data, or one the mapper cannot turn into details, still flows on as an
     * empty ContentItemForDetails.
     */
    private fun getWithGql(listingNo: String): Observable<ContentItemForDetails> = expertListRepo.expertDetails(listingNo)
            .map{ it.data?.let { data->
                    ExpertExtensions.mapGqlToContentItemForDetails(data, gson)?.let { expertNew -> expertNew.contentForDetails}

            } ?: ContentItemForDetails() }
        .flatMap {  typicalHandling(it) }

    /**
     * A null productTypeParentGroup reaches the repository as 0.
     */
    override fun get(listingNo: String, productTypeParentGroup: Int?) = getRestApiToNewModel(listingNo, productTypeParentGroup)


    /**
     * The repository's Single is turned into an Observable, so the mapped item can then run
     * through typicalHandling.
     */
    override fun getRestApiToNewModel(listingNo: String, productTypeParentGroup: Int?): Observable<ContentItemForDetails> =
        velmerenApiRepo.getExpertDetailsRX2(listingNo, productTypeParentGroup ?: 0)
            ?.flatMapObservable {
                Observable.just(ExpertExtensions.mapRestApiToContentItemForDetails(it))
            }
            ?.flatMap {
                typicalHandling(it)
            } ?: Observable.just(ContentItemForDetails())

    /**
     * Emits the unmapped REST result with no enrichment. A null repository result gives an empty
     * stream that completes without emitting.
     */
    override fun getRestApi(listingNo: String, productTypeParentGroup: Int) =
        velmerenApiRepo.getExpertDetailsRX2(listingNo, productTypeParentGroup)?.toObservable() ?: Observable.empty()


    /**
     * Zip pairs the item with the stored face positions and emits once. Entries lacking a url or a
     * position are skipped. An entry whose url equals the photo sets facePosition by parsing the
     * position's text, so 0.35 gives 0.35f. A non-numeric position errors the stream, and when
     * several entries match, the last one wins.
     */
    private fun facePositions(
        cont: ContentItemForDetails
    ): Observable<ContentItemForDetails> = Observable.zip(Observable.just(cont),
        localUser.getFacePositionsRx(),
        BiFunction<ContentItemForDetails, List<@JvmSuppressWildcards Map<String, Any>>?, ContentItemForDetails> { expert, facePosition ->
            facePosition?.let {
                facePosition.filter {
                    it.containsKey("url") && it.containsKey("position")
                }.forEach {
                    if (it["url"] == expert?.photo) {
                        expert.facePosition = it["position"].toString().toFloat()
                    }
                }
            }
            expert
        })

    private fun favoriteSetter(
        expDetails: ContentItemForDetails
    ): Observable<ContentItemForDetails> =
        favoritesActionUseCase.getWithRestApi().zipWith(
            Observable.just(expDetails),
            BiFunction<ExpertListings, ContentItemForDetails, ContentItemForDetails> { favorites, details ->

                val req = favorites.contentForList
                var found = false

                // isFavorite is true only when some favorites entry has the same listingNo. A null
                // or empty list leaves it false.
                if (!req.isNullOrEmpty()) {

                    for (item in req) {
                        if (item?.listingNo == details.listingNo){
                            found = true
                            break
                        }
                    }
                }
                details.isFavorite = found

                details
            })


}
