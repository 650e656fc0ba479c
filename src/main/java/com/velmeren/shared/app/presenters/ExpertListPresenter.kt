/*
 * Loads expert listings, expert details, the user profile, promotions and search suggestions, and
 * passes each result or error to an attached ExpertsListView. Construction injects dependencies,
 * stores the local user and subscribes to the event bus so that a logout drops the cached experts.
 * setView must run before loadPromotions, because promotion subscriptions go into the
 * CompositeSubscription it creates, while Rx work goes into compositeDisposable. Each view call is
 * null-safe, so results that arrive after onDestroy clears the view are dropped.
 */
package com.velmeren.shared.app.presenters

import com.velmeren.shared.app.base.toCrashlyticsAndLogout
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.domain.ExpertDetailsUseCase
import com.velmeren.shared.app.domain.ExpertListingsUseCase
import com.velmeren.shared.app.domain.FavoritesActionUseCase
import com.velmeren.shared.app.domain.UserUseCase
import com.velmeren.shared.app.model.FilterCategory
import com.velmeren.shared.app.model.ILocalUser
import com.velmeren.shared.app.model.LocalUser
import com.velmeren.shared.app.model.Suggestions
import com.velmeren.shared.app.model.UserProfile
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails
import com.velmeren.shared.app.model.promotion.Promotion
import com.velmeren.shared.app.model.promotion.Promotions
import com.velmeren.shared.app.network.RequestProvider
import com.velmeren.shared.app.networking.VelmerenApiRepo
import com.velmeren.shared.app.networking.IVelmerenApiRepo
import com.velmeren.shared.app.views.ExpertsListView
import com.common.android.utils.logging.Logger
import common.android.utils.events.BusEvents
import common.android.utils.events.RxBus
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * The class implements the repo's promotions and suggestions callbacks, so the repo can hand those
 * results straight back to this instance.
 */
class ExpertListPresenter(
        velmerenApiRepo: IVelmerenApiRepo,
        expertListingsUseCase: ExpertListingsUseCase,
        expertDetailsUseCase: ExpertDetailsUseCase,
        favoritesActionUseCase: FavoritesActionUseCase,
        private val userUseCase: UserUseCase,
        localUser: ILocalUser,
        component: ApplicationComponent,
        private val eventBus: RxBus) : ExpertListPresenterBase(velmerenApiRepo, expertListingsUseCase, expertDetailsUseCase, favoritesActionUseCase), VelmerenApiRepo.PromotionsCallback, VelmerenApiRepo.Callback2<String, Suggestions> {

    /**
     * This stays null until setView runs, so a promotions subscription made before then is not
     * tracked here.
     */
    private var mSubscriptions: CompositeSubscription? = null

    /**
     * The lifecycle hooks other than onDestroy do nothing, so all teardown happens in onDestroy.
     */
    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    init {
        component.inject(this)
        this.localUser = localUser
        subscribeToRxBus()
    }

    /**
     * On LOGOUT this clears currentExperts, and it ignores every other bus event.
     */
    private fun subscribeToRxBus() = eventBus.subscribeBus {
        when (it) {
            BusEvents.LOGOUT -> currentExperts = null
            else -> Unit
        }
    }

    fun setView(expertsListView: ExpertsListView?) {
        mView = expertsListView
        // Each call to setView creates a new container, which onDestroy later unsubscribes.
        mSubscriptions = CompositeSubscription()
    }

    override fun onDestroy() {
        // The view is detached first, so any callback that still fires hits null-safe calls and
        // does nothing.
        mView = null
        mSubscriptions?.unsubscribe()
        disposables.clear()
        expertListDisp.dispose()
        searchDisposable.dispose()
        positionsDisp.dispose()
    }

    /**
     * The list is loaded after login whether the login succeeds or fails, and a failure is only
     * logged before the load goes ahead.
     */
    private fun callback(vararg categories: FilterCategory) = object : VelmerenApiRepo.Callback<UserProfile> {
        override fun onSuccess(userProfile: UserProfile) {
            subscribeToGetExpertList(categories)
        }

        override fun onError(networkError: Exception) {
            Logger.e(mTAG, "ERROR: onExpertsLoaded - mVelmerenApiRepo.login. Msg: " + networkError.message)
            subscribeToGetExpertList(categories)
        }
    }

    // Without a session but with stored credentials, log in first and let the callback load the list
    @JvmOverloads
    fun loadExperts(vararg categories: FilterCategory, callback: VelmerenApiRepo.Callback<UserProfile>? = callback(*categories)) {
        // Login happens only when there is no session and both the stored username and password
        // are non-empty. For example, with no session and stored "a"/"b" it logs in, and with an
        // existing session it loads directly. If callback is passed as null in the login case,
        // nothing is loaded at all.
        if (RequestProvider.getSessionId().isNullOrEmpty() && !localUser.getUserName().isNullOrEmpty() && !localUser.getPass().isNullOrEmpty()) {
            callback?.let { velmerenApiRepo.login(localUser.getUserName()!!, localUser.getPass()!!, it) }
        } else {
            subscribeToGetExpertList(categories)
        }
    }

    /**
     * Results come back through onPromotionsLoaded or onPromotionsFailedToLoad on this presenter.
     */
    fun loadPromotions() = velmerenApiRepo.getPromotions(this).let {
        mSubscriptions?.add(it)
    }

    fun fetchExpertDetails(listingNo: Int, productTypeParentGroup: Int) =
            fetchExpertDetailsObservable(listingNo, productTypeParentGroup).subscribe({ exp ->
                exp?.let {
                    onExpertDetailsLoaded(it)
                }
            }, {
                // The error goes to toCrashlyticsAndLogout first and then to the view as a wrapped
                // Exception.
                it.toCrashlyticsAndLogout()
                onExpertDetailsFailedToLoad(Exception(it))
            }).let { compositeDisposable.add(it) }

    fun fetchExpertDetailsWithNoActions(listingNo: Int, productTypeParentGroup: Int) =
            expDetailsUseCase[listingNo.toString(), productTypeParentGroup].subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onExpertDetailsLoadedWithNoAction() }, {
                        onExpertDetailsFailedToLoad(Exception(it))
                    }).let { compositeDisposable.add(it) }

    fun loadProfile() {
        // When the user is not logged in, this returns without any call to the view.
        if (!localUser.isLoggedIn()) return

        userUseCase.loadProfile().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mView?.onProfileLoaded(it) }, {
                    mView?.onProfileFailedToLoad(Exception(it))
                })
                .let { compositeDisposable.add(it) }
    }

    override fun onPromotionsLoaded(response: List<Promotion>) {
        // The promotions are wrapped and saved through LocalUser.setUserPromotions on an io
        // thread. The view is notified on the next statement without waiting for that save to
        // finish.
        Single.just(Promotions().setPromotions(response))
                .subscribeOn(Schedulers.io())
                .subscribe({
                    LocalUser.setUserPromotions(it)
                }, { it.toCrashlyticsAndLogout() }).let { compositeDisposable.add(it) }

        mView?.onPromotionsLoaded(response)
    }

    override fun onPromotionsFailedToLoad(networkError: Exception) {
        mView?.onPromotionsFailedToLoad(networkError)
    }

    override fun onSuccess(searchText: String?, suggestions: Suggestions?) {
        // The search text travels with the suggestions, so the view receives the query they belong
        // to.
        mView?.onSuggestionsLoaded(searchText, suggestions)
    }

    override fun onError(searchText: String?, networkError: Exception) {
        // A failure carries its search text as well, so the view can tell which query failed.
        mView?.onSuggestionsFailedToLoad(searchText, networkError)
    }

    private fun onExpertDetailsLoaded(expertDetails: ContentItemForDetails) {
        mView?.onExpertDetailsLoaded(expertDetails)
    }

    private fun onExpertDetailsLoadedWithNoAction() {
        mView?.onExpertDetailsLoadedWithNoAction()
    }

    private fun onExpertDetailsFailedToLoad(networkError: Exception) {
        mView?.onExpertDetailsFailedToLoad(networkError)
    }
}
