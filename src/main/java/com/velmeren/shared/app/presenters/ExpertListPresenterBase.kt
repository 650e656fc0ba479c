/*
 * Loads, merges and filters expert listings for a list screen, and handles search suggestions and
 * favorite toggling. Each page request is sent with the listing numbers already held. The result
 * is sorted and merged into currentExperts, whose setter removes duplicates. onExpertsLoaded then
 * filters the list by currentModeP and publishes it through expertListLiveData. RxJava work runs
 * on io or computation threads and is observed on the main thread. Listing subscriptions are
 * tracked in disposables, and search and favorite subscriptions in compositeDisposable.
 */
package com.velmeren.shared.app.presenters

import androidx.lifecycle.MutableLiveData

import com.velmeren.shared.app.base.BaseViewModel
import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.Loading
import com.velmeren.shared.app.base.State
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.base.toCrashlyticsAndLogout
import com.velmeren.shared.app.domain.ExpertDetailsUseCase
import com.velmeren.shared.app.domain.ExpertListingsUseCase
import com.velmeren.shared.app.domain.FavoritesActionUseCase
import com.velmeren.shared.app.model.FilterCategory
import com.velmeren.shared.app.model.Suggestions
import com.velmeren.shared.app.model.expert.ExpertExtensions
import com.velmeren.shared.app.model.expert.PromoBanerModel
import com.velmeren.shared.app.model.expert.expertNewModels.ExpertListRequestModel
import com.velmeren.shared.app.model.expert.expertNewModels.ProductType
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList
import com.velmeren.shared.app.network.favorite.FavoriteRequest
import com.velmeren.shared.app.networking.IVelmerenApiRepo
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import com.velmeren.shared.app.ui.expertsList.ListMode
import com.velmeren.shared.app.views.ExpertsListView
import com.thecircle.R

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

/**
 * Subclasses supply mView and start loads through subscribeToGetExpertList; the LiveData fields
 * are what observers read.
 */
abstract class ExpertListPresenterBase(
    protected val velmerenApiRepo: IVelmerenApiRepo,
    protected val expListingsUseCase: ExpertListingsUseCase,
    protected val expDetailsUseCase: ExpertDetailsUseCase,
    @JvmField
    protected val favoritesActionUseCase: FavoritesActionUseCase
    ) : BaseViewModel(), Presenter {


    companion object {
        /**
         * Page size, passed as the first argument of every ExpertListRequestModel built here.
         */
        private const val NUMBER_EXPERTS_PER_REQUEST: Int = 50
    }

    /**
     * LIST_GRATIS keeps only experts for which showBonusIcon is true. LIST_CALL and LIST_CHAT keep
     * experts with at least one product of the matching type. Any other mode compares against
     * ProductType.ALL. Null entries are dropped first.
     */
    private fun filteredExpertDetails(experts: List<ContentItemForList?>) : List<ContentItemForList> {
        return experts.filterNotNull().filter {
            if(currentModeP == ListMode.LIST_GRATIS){
                ExpertExtensions.showBonusIcon(it)
            }else{
                val productType = when (currentModeP){
                      ListMode.LIST_CALL-> ProductType.CALL.productType
                      ListMode.LIST_CHAT-> ProductType.CHAT.productType
                      ListMode.LIST_GRATIS-> ProductType.FREE_CALL.productType
                      else-> ProductType.ALL.productType
                }

                it.products.any { product-> product?.type == productType }
            }
        }
    }

    /**
     * Set from the server's isLast flag, forced to true when a request fails, and reset to false
     * whenever currentExperts is reset.
     */
    var downloadedLastItemList = false
    protected open var mView: ExpertsListView? = null
    /**
     * Chooses whether onExpertsLoaded filters the list, and by which rule filteredExpertDetails
     * filters it.
     */
    var currentModeP =ListMode.LIST

    // Setting a list merges it into the current experts; setting null resets the list.
    var currentExperts : List<ContentItemForList>? = listOf()
        set(value) {
            if (value != null) {
                // Merging through a set keeps the held order, appends only entries not already
                // present by equality, and drops duplicates.
                val list = field?.toMutableSet()
                list?.addAll(value)
                val merged = list?.toList()
                if (merged != null) {
                    field = merged
                    return
                }
            }
            // A reset turns a shown Success back into Loading, so observers do not keep showing a
            // list that is about to be replaced.
            if (expertListLiveData.value is Success<*>) {
                expertListLiveData.postValue(Loading())
            }
            downloadedLastItemList = false
            field = listOf()
        }

    @JvmField
    protected val disposables = CompositeDisposable()

    init {
        // Hands the details use case to the inherited expertDetailsUseCase property at
        // construction.
        expertDetailsUseCase = expDetailsUseCase
    }

    protected var positionsDisp: Disposable = Disposables.disposed()

    val expertListLiveData = MutableLiveData<State<List<ContentItemForList>>>()

    val expertFavoriteActionLiveData = MutableLiveData<State<Boolean>>()

    protected var searchDisposable: Disposable = Disposables.disposed()


    /**
     * Returns null when no view is attached and Unit otherwise, so callers can tell whether
     * anything ran.
     */
    fun loadSuggestions(query: String): Unit? {
        val view = mView ?: return null
        // Queries under three characters fail at once with a null error. For example, "ab" fails,
        // while "abc" starts a search.
        if (query.length < 3) {
            view.onSuggestionsFailedToLoad(query, null)
        } else {
            // Removing the previous search from the CompositeDisposable also disposes it, so only
            // the latest query's result reaches the view.
            compositeDisposable.remove(searchDisposable)
            searchDisposable = expListingsUseCase.search(query)
                .map { experts ->
                    Suggestions().apply {
                        entryCount = experts.size
                        searchText = query
                        setSearchTextEntry(experts.contentForList)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.onSuggestionsLoaded(query, it)
                }, {
                    it.toCrashlyticsAndLogout()
                    // The error is reported to crash logging and then wrapped for the view.
                    view.onSuggestionsFailedToLoad(query, Exception(it))
                }).also { compositeDisposable.add(it) }
        }
        return Unit
    }
    protected var expertListDisp: Disposable = Disposables.disposed()


    protected fun subscribeToGetExpertList(categories: Array<out FilterCategory>) {
        // A request that has not yet finished or been disposed blocks new ones, which stops
        // overlapping pages. RxJava marks the disposable as disposed once the Single succeeds or
        // fails.
        if (!expertListDisp.isDisposed) return
        // Clears any pending filter job from onExpertsLoaded, so it cannot post a stale list over
        // the new load.
        disposables.clear()
        // The listing numbers already held tell the server which experts to skip. A null number is
        // sent as "0".
        val listingNoList = currentExperts?.map { it.listingNo ?: "0" }
        val req = ExpertListRequestModel(
            NUMBER_EXPERTS_PER_REQUEST,
            listingNoList,
            null,
            null
        )
        val useCaseSingle= when {
            categories.isEmpty()-> {
                //load all experts
                expListingsUseCase.get(req, isLoadingDirectChat = false)
            }
            // A single "Alle" category is treated like no filter and pages through the whole list.
            // Any other single category, like several categories, resets the held list and uses
            // getWithRestApi.
            categories.size == 1 -> {
                //if 1 category selected
                if(categories.firstOrNull()?.categoryId =="Alle" ||  categories[0] == null){
                   expListingsUseCase.get(req, isLoadingDirectChat = false)
                }else{
                    currentExperts = null
                    expListingsUseCase.getWithRestApi(categories,isLoadingDirectChat = false)
                }
            }
            else-> {
                //if multi categories
                currentExperts = null
                expListingsUseCase.getWithRestApi(categories,isLoadingDirectChat = false)
            }
        }

        // Assigned before subscribing takes effect, so the guard at the top sees this request as
        // running.
        expertListDisp = useCaseSingle
            .doOnSubscribe {
                val loading = Loading<List<ContentItemForList>>()
                // Loading is posted when the request is subscribed, before any network result
                // arrives.
                expertListLiveData.postValue(loading)
            }
            .map { Pair(it.contentForList?.let { content->
                    ExpertExtensions.sortByAvailabilities(content.filterNotNull())
                } ?: listOf() , it.isLast) }
            .map {
               // Old and new entries are merged and sorted together here. Then the list is reset
               // and assigned, so the sorted list replaces the held one instead of being merged
               // into it; the held list, which keeps each expert once, is what is shown.
               val sorted = ExpertExtensions.sortByAvailabilities(listOf(currentExperts!!, it.first).flatten())
                currentExperts = null
                currentExperts = sorted
                // A null isLast leaves downloadedLastItemList unchanged.
                it.second?.let{ isLast-> downloadedLastItemList = isLast }
                currentExperts!!
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                it?.let { onExpertsLoaded(it) }
            }, {
                // After a failure the list counts as fully downloaded. The held experts are then
                // shown again, so the screen keeps what it had.
                downloadedLastItemList = true
                expertListLiveData.postValue(ErrorState(it))
                currentExperts?.let {
                    onExpertsLoaded(it)
                }

            })

    }

     /**
      * The response is published unchanged in LIST mode. In the filtered modes it is re-stored and
      * filtered off the main thread first.
      */
     fun onExpertsLoaded(response: List<ContentItemForList>) {
        when(currentModeP){
            ListMode.LIST_CALL,ListMode.LIST_CHAT, ListMode.LIST_GRATIS->{
                // Assigning the response merges it into the held list. Because the setter
                // deduplicates, the held list is unchanged when the response came from it.
                val disp = Single.just(response).map { currentExperts = it;currentExperts!! }
                    .map {
                        filteredExpertDetails(it)
                    }
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({list->
                        expertListLiveData.postValue(Success(list))
                    },{
                        expertListLiveData.postValue(ErrorState(it))
                    })
                // Tracked in disposables, so the next subscribeToGetExpertList call cancels it.
                disposables.add(disp)
            }
            else->{
                expertListLiveData.postValue(Success(response))
            }
        }
    }
    /**
     * Builds five banners in fixed order. The viv flag, which defaults to DebugMenu.isViversum(),
     * switches every title and text and the icons of banners 1, 2 and 5. Banners 3 and 4 use the
     * same icon either way.
     */
    fun createPromotionBanners(viv : Boolean= DebugMenu.isViversum())  : List<PromoBanerModel>{
        val banersList = arrayListOf<PromoBanerModel>()

        banersList.add(
            PromoBanerModel(
                contextProvider.localizeStr(if(viv)R.string.welcome_title_viv_1 else R.string.welcome_title_1),
                contextProvider.localizeStr(if(viv)R.string.welcome_text_viv_1 else R.string.welcome_text_1),

                if(viv)R.drawable.ic_tag_new_b else R.drawable.ic_tag_new_circle
            )
        )
        banersList.add(
            PromoBanerModel(
                contextProvider.localizeStr(if(viv)R.string.welcome_title_viv_2 else R.string.welcome_title_2),
                contextProvider.localizeStr(if(viv)R.string.welcome_text_viv_2 else R.string.welcome_text_2),
                if(viv)R.drawable.ic_tag_new_circle else R.drawable.ic_chat_gratis
            )
        )
        banersList.add(
            PromoBanerModel(
                contextProvider.localizeStr(if(viv)R.string.welcome_title_viv_3 else R.string.welcome_title_3),
                contextProvider.localizeStr(if(viv)R.string.welcome_text_viv_3 else R.string.welcome_text_3),
                R.drawable.ic_finder
            )
        )

        banersList.add(
            PromoBanerModel(
                contextProvider.localizeStr(if(viv)R.string.welcome_title_viv_4 else R.string.welcome_title_4),
                contextProvider.localizeStr(if(viv)R.string.welcome_text_viv_4 else R.string.welcome_text_4),

                R.drawable.ic_calendar
            )
        )
        banersList.add(
            PromoBanerModel(
                contextProvider.localizeStr(if(viv)R.string.welcome_title_viv_5 else R.string.welcome_title_5),
                contextProvider.localizeStr(if(viv)R.string.welcome_text_viv_5 else R.string.welcome_text_5),

                if(viv)R.drawable.ic_chat_gratis else R.drawable.ic_tag_new_b
            )
        )
        return  banersList

    }
    // User Actions
    fun updateFavorite(
        listingNo: String?,
        type: FavoriteRequest.UpdateType?
    ): Any? {

        // Returns null when listingNo is null and Unit otherwise. Nothing is posted when the user
        // is not logged in.
        return listingNo?.let {
            if (localUser.isLoggedIn()) {
                expertFavoriteActionLiveData.postValue(Loading())
                (when(type) {
                     // Only the add and remove types start a request; a null type subscribes to
                     // nothing.
                     FavoriteRequest.UpdateType.addExpertNo ->  favoritesActionUseCase.add(it)
                     FavoriteRequest.UpdateType.removeExpertNo ->  favoritesActionUseCase.delete(it)
                    else-> null
                })?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe({ result ->
                        expertFavoriteActionLiveData.postValue(Success(result))
                    }, { error ->
                        expertFavoriteActionLiveData.postValue(ErrorState(error))
                    })?.also { disposable ->
                        compositeDisposable.add(disposable)
                    }
            }
            // Unit is returned whether or not a request was made.
            Unit
        }
    }

}
