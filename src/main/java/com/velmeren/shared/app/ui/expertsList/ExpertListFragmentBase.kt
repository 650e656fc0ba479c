/*
 * Abstract base for an expert listing screen: it shows experts in a RecyclerView, with a promo row
 * for users who are not logged in, four top tabs that pick the list mode, a favorites row, and a
 * search suggestion mode. A tab click or restored tab sets currentListMode, whose setter passes
 * the mode to ExpertListPresenter and either re-emits the cached experts or loads them with the
 * subclass's filter categories. The presenter's LiveData Success then runs expertsLoaded,
 * prepareExperts and setExpertListAdapter, and finally restoreRvState. Scroll state and the
 * selected tab live in sharedViewModel, and the saved tab is applied once per fragment creation.
 * Subclasses supply the filter categories, the preloader and the visual switching between list,
 * suggestion and gallery modes.
 */
package com.velmeren.shared.app.ui.expertsList

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.Extensions
import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.GeneralBaseActivity
import com.velmeren.shared.app.base.Loading
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.base.ViewExtensions
import com.velmeren.shared.app.base.adapter.DiffAdapter
import com.velmeren.shared.app.baseFragments.ListFragment
import com.velmeren.shared.app.logger.ILoggerx
import com.velmeren.shared.app.model.FilterCategory
import com.velmeren.shared.app.model.LocalUser
import com.velmeren.shared.app.model.expert.PromoBanerModel
import com.velmeren.shared.app.model.expert.expertNewModels.ProductItemExtensions
import com.velmeren.shared.app.model.expert.expertNewModels.ProductType
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList
import com.velmeren.shared.app.network.favorite.FavoriteRequest
import com.velmeren.shared.app.presenters.ExpertListPresenter
import com.velmeren.shared.app.ui.expertDetails.presenter.actions.ActionTypes
import com.velmeren.shared.app.ui.expertListFilter.ExpertListFilterFragment
import com.velmeren.shared.app.ui.expertsList.listAdapter.ExpertListAdapterItem
import com.velmeren.shared.app.ui.expertsList.listAdapter.ExpertListBinder
import com.velmeren.shared.app.ui.expertsList.listAdapter.ExpertSearchBinder
import com.velmeren.shared.app.ui.expertsList.listAdapter.ExpertSearchTitleBinder
import com.velmeren.shared.app.ui.expertsList.listAdapter.PromoListAdapterItem
import com.velmeren.shared.app.ui.expertsList.listAdapter.PromoListBinder
import com.velmeren.shared.app.ui.favorites.topWidget.FavoritesTopFragment
import com.velmeren.shared.app.ui.introduction.IntroductionFragment
import com.velmeren.shared.app.ui.provider.FragmentProvider
import com.common.android.utils.extensions.FragmentExtensions
import com.google.android.material.appbar.AppBarLayout
import common.android.utils.events.BusEvents
import common.android.utils.events.RxBus
import common.android.utils.interfaces.IFilterSelectionResultListener
import common.android.utils.localization.Localise
import common.android.utils.ui.DialogFactory
import common.android.utils.ui.indicator.CustomSwipeRefreshLayout
import de.belrozo.app.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Base for the expert list screens; it also receives the filter screen's selection result through
 * IFilterSelectionResultListener.
 */
abstract class ExpertListFragmentBase : ListFragment(), IFilterSelectionResultListener {
    protected var filterVisible: Boolean = false
    protected var favoritesVisible: Boolean = false
    protected var searchViewM: SearchView? = null
    protected lateinit var localise: Localise

    protected var lastModeBeforeSuggestion = ListMode.LIST
    /**
     * Assigning this property does work even when the value does not change: it updates the
     * presenter's mode, loads or re-emits experts for the list modes, and highlights the matching
     * tab.
     */
    protected var currentListMode = ListMode.NONE
        set(mode) {
            // True only for a real switch between two set modes. For example, LIST to LIST_CALL
            // gives true, so the cached experts are re-emitted. NONE to LIST, or LIST to LIST,
            // gives false, so a filtered load runs instead.
            val createEvent = currentListMode != mode && currentListMode != ListMode.NONE
            field = mode
            expertListPresenter.currentModeP = mode

            val selectedModeTab = {lm: ListMode ->
                logger.d(TAG, "Selected ${lm.name} by TABS")
                sharedViewModel.setSelectedTopTab(lm)
            }

            when (mode) {
                ListMode.LIST_CHAT -> {
                    // check is suggestion visible
                    // if NO refresh recyclerview with new data. Mode LIST_XXX
                    if (searchViewM != null && !searchViewM!!.isIconified && !searchViewM!!.query.isNullOrEmpty()) {
                        // While the search view is expanded with a query, this leaves the setter
                        // early. The field and the presenter mode are already updated, but no load
                        // runs and selectTopTab at the end is skipped.
                        return
                    } else {
                        selectedModeTab(mode)
                        getExpertsGeneral(createEvent)
                    }
                }

                ListMode.LIST_GRATIS,
                ListMode.LIST_CALL,
                ListMode.LIST -> {
                    selectedModeTab(mode)
                    getExpertsGeneral(createEvent)
                }

                ListMode.SUGGESTION -> {
                    switchToSuggestionMode()
                }

                ListMode.GALLERY -> {
                    switchToGalleryMode()
                }

                else ->Unit
            }
            // Runs for every mode except the early chat return above, so the tab highlight follows
            // each assignment.
            selectTopTab()
        }
    protected lateinit var expertListPresenter: ExpertListPresenter
    protected lateinit var mEventBus: RxBus
    protected lateinit var introductionFragment: IntroductionFragment
    protected lateinit var logger: ILoggerx
    @JvmField
    protected var listingNoExpertToAddInFavorites: String? = null
    /**
     * Uses the runtime class, so log lines carry the concrete subclass's name.
     */
    private val TAG = javaClass.simpleName

    /**
     * Whether the selected top tab still has to be restored
     */
    private var needToRestoreTabSelection = true

    protected abstract fun getFilterCategory(): Array<FilterCategory>?

    protected abstract fun setFilterCategory(filterCategory: Array<FilterCategory>?)

    abstract override fun localize()

    abstract override fun onSelectFilterCategory(vararg filterCategory: FilterCategory)

    protected abstract fun hidePreloaderView()

    protected abstract fun switchToListMode()

    protected abstract fun switchToSuggestionMode()

    protected abstract fun switchToGalleryMode()

    @JvmField
    protected val mHandler = Handler(Looper.getMainLooper())

    @JvmField
    protected val mRefreshThread = Runnable {
        try {
            fetchLatestData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * The banners are built once, on first access from setExpertListAdapter, and reused for this
     * fragment instance. expertListPresenter must be initialised by then.
     */
    private val promoCellForNotLoggedInUsers: Lazy<List<PromoBanerModel>> = lazy {
        expertListPresenter.createPromotionBanners()
    }

    /**
     * Kept so onDestroyView can stop the promo row's auto-swipe timer.
     */
    @JvmField
    protected val promoListBinder = PromoListBinder { _, _ ->
        lifecycleActivity?.let { activity ->
            (activity as GeneralBaseActivity).changeFragment(introductionFragment)
        }
    }

    /**
     * Adapter for the main list. Expert row clicks go to handleClickedAction, and reaching the end
     * of the list calls loadNextExperts for paging. The search rows here have empty click
     * handlers.
     */
    @JvmField
    protected var listAdapter: DiffAdapter = DiffAdapter(
        listOf(
            ExpertListBinder{ expert, action ->
                handleClickedAction(action, expert)
            },
            promoListBinder,
            ExpertSearchBinder {},
            ExpertSearchTitleBinder {}
        ),
        loadMoreListener = { loadNextExperts() }
    )

    /**
     * Adapter for search suggestions; a tapped row opens details through onExpertClick, which in
     * SUGGESTION mode passes only that expert.
     */
    @JvmField
    protected var suggestionAdapter: DiffAdapter = DiffAdapter(
        listOf(
            ExpertSearchBinder { expert ->
                onExpertClick(expert)
            },
            ExpertSearchTitleBinder {}
        )
    )

    @JvmField
    protected var gridAdapter = ExpertGridViewAdapter()
    /**
     * Starts disposed so that autoUnsubBus called before subscribeBus does nothing harmful.
     */
    private var busDisposable: Disposable = Disposables.disposed()
    companion object {
        // Delay in milliseconds before expertsLoaded shows or hides the empty info view.
        protected const val ANIMATION_DELAY_TIME = 500L;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-armed on each creation so restoreRvState applies the tab saved in sharedViewModel
        // once for this instance.
        needToRestoreTabSelection = true
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are bound to viewLifecycleOwner, so they must be registered here after the
        // view exists, and before the tabs are wired.
        subscribeLiveData()
        initTopTabs()
        // Re-checks tab visibility 2.5 s after the view is created, on the main thread. It is held
        // in compositeDisposable so clearing that cancels the pending check.
        compositeDisposable.add(
            Single.timer(2_500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({refreshTabsVisibility()}, {it -> it.printStackTrace()})
        )

        // A tab passed in the arguments, under the ListMode class name, preselects one of the
        // three filtered tabs. Assigning currentListMode also starts the load for it. Other modes
        // are ignored.
        arguments?.getParcelable<ListMode>(ListMode::class.java.simpleName)?.let { tab ->
            when (tab) {
                ListMode.LIST_GRATIS -> {
                    currentListMode = ListMode.LIST_GRATIS
                    selectTopTab()
                }
                ListMode.LIST_CHAT -> {
                    currentListMode = ListMode.LIST_CHAT
                    selectTopTab()
                }
                ListMode.LIST_CALL -> {
                    currentListMode = ListMode.LIST_CALL
                    selectTopTab()
                }
                else -> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()
        refreshTabsVisibility()
        selectTopTab()
        // Loads whenever the LiveData holds no non-empty Success. Loading, ErrorState or no value
        // all make the cast yield null, which counts as empty.
        if ((expertListPresenter.expertListLiveData.value as? Success<List<ContentItemForList>>)?.data.isNullOrEmpty())
            expertListPresenter.loadExperts()
    }

    private fun subscribeLiveData() {
        // Clears earlier observers first, so calling this again does not attach duplicate
        // observers.
        unsubscribeLiveData()

        // Errors reuse the success handling, so the spinner is hidden whatever the outcome.
        val usualSuccessHandling: () -> Unit = {
            showProgressBar(false)
            showTabs()
        }
        val usualErrorHandling = { _: Throwable ->
            usualSuccessHandling()
        }

        expertListPresenter.expertListLiveData.observe(
            viewLifecycleOwner,
            Observer {
                when (it) {
                    is Loading -> with(expertListPresenter.currentExperts) {
                        // In the ALL, free and call tabs the spinner only appears when nothing is
                        // cached yet, so reloads over visible items do not cover them. Other modes
                        // always show it.
                        if (currentListMode == ListMode.LIST || currentListMode == ListMode.LIST_GRATIS || currentListMode == ListMode.LIST_CALL) {
                            if (this.isNullOrEmpty()) {
                                showProgressBar(true)
                            }
                        } else {
                            showProgressBar(true)
                        }
                    }

                    is ErrorState -> usualErrorHandling(it.throwable)

                    is Success -> {
                        // Order matters: the adapter is filled first, then the tab is highlighted
                        // and the spinner hidden, and only then is the scroll position restored
                        // onto the new items.
                        expertsLoaded(it.data)
                        selectTopTab()
                        usualSuccessHandling()
                        restoreRvState()
                    }
                }
            }
        )

        expertListPresenter.expertFavoriteActionLiveData.observe(
            viewLifecycleOwner,
            Observer {
                when (it) {
                    is Loading -> showProgressBar()

                    is ErrorState -> usualErrorHandling(it.throwable)

                    is Success -> {
                        usualSuccessHandling()
                        // Tells other bus listeners, such as the favorites row, that favorites
                        // changed, then refreshes the app widget.
                        mEventBus.send(BusEvents.FAVORITE_UPDATE)
                        updateAppwidget()
                    }
                }
            }
        )

        sharedViewModel.profileLiveData.observe(
            viewLifecycleOwner,
            Observer { update ->
                if (update == true) {
                    // A true profile update triggers a full reload of favorites and experts.
                    fetchLatestData()
                }
            }
        )
    }

    private fun unsubscribeLiveData() {
        expertListPresenter.expertListLiveData.removeObservers(viewLifecycleOwner)
        expertListPresenter.expertFavoriteActionLiveData.removeObservers(viewLifecycleOwner)
        sharedViewModel.profileLiveData.removeObservers(viewLifecycleOwner)
    }

    /**
     * Dispatches a row button. The call button parses listingNo as an int, which throws on
     * non-numeric text, and passes the CALL product's parent group, or 0 when there is none. Rows
     * without a listingNo are ignored for call and favourite.
     */
    private fun handleClickedAction(actionType: ExpertListBinder.ClickActionType, expert: ContentItemForList) =
        when (actionType) {
            ExpertListBinder.ClickActionType.CARD_VIEW ->
                onExpertClick(expert)
            ExpertListBinder.ClickActionType.CALL_BUTTON ->
                expert.listingNo?.let { expertNo ->
                    expertListPresenter.fetchExpertDetails(
                        Integer.parseInt(expertNo),
                        ProductItemExtensions.findProductContains(
                            expert.products,
                            ProductType.CALL
                        )?.productTypeParentGroup ?: 0
                    )
                }
            ExpertListBinder.ClickActionType.CHAT_BUTTON ->
                navigateToInitChatFragment(expert.listingNo)
            ExpertListBinder.ClickActionType.FAVOURITE_BUTTON ->
                expert.listingNo?.let { expertNo ->
                    onFavoriteActionClicked(expertNo, expert)
                }
        }

    /**
     * Opens the expert details pager with the experts of the current list
     */
    private fun onExpertClick(expert: ContentItemForList) {
        // ids with current order
        var expertIds = arrayListOf<Int>()
        // Outside SUGGESTION the pager gets every current expert in list order, with a missing id
        // as 0 and a missing name as "". For experts with listingNo 12, null and 7, expertIds
        // becomes [12, 0, 7].
        var expertNames = arrayListOf<String>()
        if (currentListMode == ListMode.SUGGESTION) {
            expertIds = arrayListOf(expert.listingNo?.toInt() ?: 0)
            expertNames.add(expert.displayName ?: "")
        } else {
            expertListPresenter.currentExperts?.forEach {
                expertIds.add(it.listingNo?.toInt() ?: 0)
                expertNames.add(it.displayName ?: "")
            }
        }
        FragmentProvider.showExpertDetailsPagerFragment(
            lifecycleActivity as GeneralBaseActivity,
            expert.listingNo?.toInt() ?: 0, expertIds,
            expert.displayName,
            expertNames
        )
    }

    private fun onFavoriteActionClicked(expertNo: String, expert: ContentItemForList) {
        if (LocalUser.isInGuestMode()) {
            // Guests get a login dialog instead. If they do not cancel it, the expert number is
            // remembered and a listener is registered that sends a removeExpertNo update after
            // login.
            val message = getString(com.thecircle.R.string.expert_detail_dialog_error_description)
            val dialog = DialogFactory.createLoginDialogFromListings(
                lifecycleActivity as GeneralBaseActivity,
                false
            ) { isCancelled: Boolean, isLoggedIn: Boolean, isSigned: Boolean ->
                if (isCancelled.not()) {
                    listingNoExpertToAddInFavorites = expertNo
                    LocalUser.startAddOnLoginListener(
                        isSigned,
                        isLoggedIn,
                        { expertListPresenter.updateFavorite(expertNo, FavoriteRequest.UpdateType.removeExpertNo) })
                }
            }
            // Set on the guest path before the dialog is shown.
            LocalUser.actionButton = ActionTypes.CALL
            dialog.setDescriptionText(message)
            dialog.show()
        } else {
            listingNoExpertToAddInFavorites = expertNo
            // The update type follows expert.isFavorite as it is when the click arrives: true
            // sends addExpertNo and false sends removeExpertNo.
            if (expert.isFavorite) {
                expertListPresenter.updateFavorite(
                    expertNo,
                    FavoriteRequest.UpdateType.addExpertNo
                )
            } else {
                expertListPresenter.updateFavorite(
                    expertNo,
                    FavoriteRequest.UpdateType.removeExpertNo
                )
            }

            expertNo.let {
                // Also refetches the expert's details with product group 0. Integer.parseInt
                // throws if expertNo is not numeric.
                expertListPresenter.fetchExpertDetailsWithNoActions(Integer.parseInt(it), 0)
            }
        }
    }

    /**
     * Shows the loaded experts or the empty info
     *
     * @param result List<ContentItemForList>
     */
    internal fun expertsLoaded(result: List<ContentItemForList>) {
        // getString below needs an attached fragment, so results arriving after detach are
        // dropped.
        if (!isAdded)
            return
        if (result.isEmpty()) {
            // Show empty info
            emptyInfo?.postInvalidateDelayed(0)
            // The visibility change waits ANIMATION_DELAY_TIME (500 ms). The no-results text is
            // set right away.
            emptyInfo?.postDelayed(
                {
                    emptyInfo?.visibility = View.VISIBLE
                    emptyTextButtonView?.visibility = View.VISIBLE
                }, ANIMATION_DELAY_TIME
            )
            emptyText?.text = getString(com.thecircle.R.string.expert_list_search_no_results)
        } else {
            // Hide empty info
            emptyInfo?.postInvalidateDelayed(0)
            emptyInfo?.postDelayed( {emptyInfo?.visibility = View.GONE}, ANIMATION_DELAY_TIME)
        }

        // The adapter is filled regardless of the empty branch; an empty result clears the list.
        prepareExperts(result)
        hidePreloaderView()
        refreshTabsVisibility()
        restoreRvState()
    }

    /**
     * Prepares the experts and sets them to the list adapter
     * @param result
     */
    protected fun prepareExperts(result: List<ContentItemForList>) {
        // If the last mode before suggestions was SUGGESTION, the view switches back to LIST
        // before the new data is shown.
        if (lastModeBeforeSuggestion == ListMode.SUGGESTION) {
            // switch mode to LIST
            switchMode(ListMode.LIST)
        }
        setExpertListAdapter(result)
    }

    /**
     * Builds adapter items from the experts and sets them to the RecyclerView adapter.
     */
    private fun setExpertListAdapter(experts: List<ContentItemForList>) {
        if (!isAdded) return
        list?.adapter
        // An empty result clears the adapter and shows the empty info at once, ahead of the
        // delayed show in expertsLoaded.
        if (experts.isEmpty()) {
            emptyInfo?.visibility = View.VISIBLE
            listAdapter.swapData(emptyList())
        } else {
            val data: ArrayList<Any> = arrayListOf()

            // Users who are not logged in get the promo row as the first item, ahead of all
            // experts.
            if (isUserNotLoggedIn) {
                data.add(PromoListAdapterItem(promoCellForNotLoggedInUsers.value ?: listOf()))
            }
            experts.forEach {
                // Null entries in the result are skipped, so the adapter never holds a null expert
                // item.
                it?.let { e ->
                    data.add(ExpertListAdapterItem(e))
                }
            }
            listAdapter.swapData(data)

            // Loading and empty views are only hidden once the favorites widget reports it has
            // loaded.
            if (FavoritesTopFragment.mFavoritesLoaded)
                com.common.android.utils.extensions.ViewExtensions.hideViewsCompletely(loadingIndicator, emptyInfo)
        }
    }

    /**
     * Switching to a filtered tab re-emits the cached experts. LIST and any mode not listed fall
     * back to switchToListMode.
     */
    protected fun switchMode(listMode: ListMode) {
        if (!isAdded) return

        when (listMode) {
            ListMode.SUGGESTION -> {
                switchToSuggestionMode()
            }

            ListMode.GALLERY -> {
                switchToGalleryMode()
            }

            ListMode.LIST_CALL,
            ListMode.LIST_CHAT,
            ListMode.LIST_GRATIS -> {
                getExpertsGeneral(true)
            }

            ListMode.LIST -> {
                switchToListMode()
            }

            else -> switchToListMode()
        }

        // Scheduled on the main thread so the check runs after the current main-thread work.
        // emptyInfo visibility then follows whether the list's current adapter has zero items.
        AndroidSchedulers.mainThread().scheduleDirect {
            list?.adapter?.let {
                com.common.android.utils.extensions.ViewExtensions.showViews(
                    it.itemCount == 0,
                    emptyInfo
                )
            }
        }
    }

    /**
     * Requires the view, so it is called from onViewCreated. Each click clears the saved scroll
     * state so the new tab starts at the top, then assigns currentListMode, whose setter loads and
     * highlights.
     */
    private fun initTopTabs() {
        // #free
        deselectTopTabs()

        with(view!!.findViewById<View>(R.id.expertListTabFree)) {
            findViewById<AppCompatTextView>(R.id.columnHeaderName).text = localise.getString(com.thecircle.R.string.expert_list_tab_invitations)
            setOnClickListener {
                recyclerViewState = null
                currentListMode = ListMode.LIST_GRATIS
            }
        }

        // #all
        with(view!!.findViewById<View>(R.id.expertListTabAll)) {
            findViewById<AppCompatTextView>(R.id.columnHeaderName).text = localise.getString(com.thecircle.R.string.expert_list_tab_all)
            setOnClickListener {
                recyclerViewState = null
                currentListMode = ListMode.LIST
            }
        }

        // #call
        with(view!!.findViewById<View>(R.id.expertListTabCall)) {
            findViewById<AppCompatTextView>(R.id.columnHeaderName).text = localise.getString(com.thecircle.R.string.expert_list_tab_call)
            setOnClickListener {
                recyclerViewState = null
                currentListMode = ListMode.LIST_CALL
            }
        }

        // #chat
        with(view!!.findViewById<View>(R.id.expertListTabChat)) {
            findViewById<AppCompatTextView>(R.id.columnHeaderName).text = localise.getString(com.thecircle.R.string.expert_list_tab_chat)
            setOnClickListener {
                recyclerViewState = null
                currentListMode = ListMode.LIST_CHAT
            }
        }

    }

    /**
     * Selects top tab and deselets all others
     */
    private fun selectTopTab(): Any? =
        // Select current tab
        (when (currentListMode) {
            // SUGGESTION highlights the ALL tab. For modes with no tab, such as NONE or GALLERY,
            // the when yields null and the elvis at the end hides the whole tabs card.
            ListMode.LIST -> {
                view!!.findViewById<View>(R.id.expertListTabAll)
            }
            ListMode.LIST_GRATIS -> {
                view!!.findViewById<View>(R.id.expertListTabFree)
            }
            ListMode.LIST_CALL -> {
                view!!.findViewById<View>(R.id.expertListTabCall)
            }
            ListMode.LIST_CHAT -> {
                view!!.findViewById<View>(R.id.expertListTabChat)
            }

             ListMode.SUGGESTION -> {
                 view!!.findViewById<View>(R.id.expertListTabAll)
             }

            else -> null
        }?.let {
            // Visibility is refreshed first, then every tab is reset and only the chosen one gets
            // the primary colour and the zoom-animated underline.
            refreshTabsVisibility()

            // Deselect all tabs first
            deselectTopTabs()
            // Select current chosen tab
            with(it.findViewById<AppCompatTextView>(R.id.columnHeaderName)) {
                ViewExtensions.setFont(this, FontType.MEDIUM_AUTO_SPECIAL.font)
                setTextColor(Extensions.color(requireContext(), com.thecircle.R.color.primary))
            }
            showViewWithZoomAnimation(it.findViewById<View>(R.id.columnHeaderSelected))
        }) ?: view?.findViewById<CardView>(R.id.expertListTabsLayout)?.let { it.visibility = View.GONE }

    /**
     * Keeps the same font as a selected tab; only the colour (shade4) and the hidden underline
     * mark a tab as not selected.
     */
    private fun deselectTopTabs() {
        val deselectTab = { container: View ->
            ViewExtensions.setFont(container.findViewById<AppCompatTextView>(R.id.columnHeaderName), FontType.MEDIUM_AUTO_SPECIAL.font)
            container.findViewById<AppCompatTextView>(R.id.columnHeaderName).setTextColor(Extensions.color(requireContext(), com.thecircle.R.color.shade4))
            container.findViewById<View>(R.id.columnHeaderSelected).visibility = View.GONE
        }
        deselectTab(view!!.findViewById(R.id.expertListTabFree))
        deselectTab(view!!.findViewById(R.id.expertListTabAll))
        deselectTab(view!!.findViewById(R.id.expertListTabCall))
        deselectTab(view!!.findViewById(R.id.expertListTabChat))
    }

    protected fun showTabs(): Boolean {
        // Tabs only show when the filter is closed, the profile says logged in, and the search
        // view is collapsed. A null profile or a null searchViewM yields false.
        val show = !filterVisible
                && (LocalUser.getUserProfile()?.loggedin ?: false)
                && (searchViewM?.isIconified == true)
        return show
    }

    /**
     * Keeps the favorites row in step with the tabs card: both appear or disappear together.
     */
    protected fun refreshTabsVisibility() {
        val show = showTabs()
        view?.findViewById<CardView>(R.id.expertListTabsLayout)?.let {
            it.visibility = if (show) View.VISIBLE else View.GONE
        }
        if (show) {
            showFavoritesBar()
        } else {
            hideFavoritesBar()
        }
    }

    /**
     * Load experts according to current category and show them
     */
    @JvmOverloads
    protected fun getExpertsGeneral(tabSwitch: Boolean = false) {
        // Does nothing, not even the spinner, when getFilterCategory returns null. With tabSwitch
        // the presenter's cached experts are re-emitted instead of loading; if none are cached,
        // nothing is emitted.
        getFilterCategory()?.let { filterArr ->
            showProgressBar()
            when {
                tabSwitch -> {
                    expertListPresenter.currentExperts?.let {
                        expertListPresenter.onExpertsLoaded(it)
                    }
                }
                else -> {
                        expertListPresenter.loadExperts(
                            *filterArr
                        )
                }
            }
        }
    }

    /**
     * Saved RecyclerView state
     */
    private var recyclerViewState: Parcelable?
        get() = sharedViewModel.rvExpertsState.value
        set(value) {
            // Stored in sharedViewModel rather than in the fragment, so the position outlives this
            // fragment's view.
            sharedViewModel.rvExpertsState.value = value
        }

    /**
     * Saves the scroll position together with the presenter's current mode, which restoreRvState
     * later applies as the selected tab.
     */
    protected fun saveRvState() {
        val currentState = list?.layoutManager?.onSaveInstanceState()
        // Set state
        recyclerViewState = currentState
        sharedViewModel.setSelectedTopTab(expertListPresenter.currentModeP)
    }

    /**
     * Restore RecyclerView Scroll position to saved state.
     */
    protected fun restoreRvState() {
        // Skipped while the adapter is empty. The saved state is not cleared, so a later call
        // after items arrive can still apply it.
        if ((list?.adapter?.itemCount ?: 0) > 0) {
            recyclerViewState?.let {
                list?.layoutManager?.onRestoreInstanceState(it)
            }
        }

        // Runs only once per creation. Assigning currentListMode goes through its setter, which
        // may load, and clearing the value stops later calls from reapplying it.
        if (needToRestoreTabSelection) {
            needToRestoreTabSelection = false
            sharedViewModel.selectedTopTab.value?.let {
                currentListMode = it
                sharedViewModel.selectedTopTab.value = null
            }
        }
    }

    /**
     * Start load more experts to RecyclerView
     */
    private fun loadNextExperts() {
        // We should wait when pull to refresh is done first
            val refreshLayout = view?.findViewById<CustomSwipeRefreshLayout>(R.id.swipeRefreshLayout)
            // No paging while the swipe layout is missing or a pull-to-refresh is still running.
            if ((refreshLayout == null) || (refreshLayout.isRefreshing))
                return

            // End reached
            if (expertListPresenter.downloadedLastItemList) {
                return
            }

            (getFilterCategory() ?: emptyArray()).let {
                // Loads with the current filter categories, or with none when the subclass returns
                // null.
                expertListPresenter.loadExperts(
                    *it
                )
            }
    }

    /**
     * Showing only turns on the swipe indicator. Hiding also fully hides loadingIndicator and the
     * subclass preloader.
     */
    protected fun showProgressBar(show: Boolean = true) {
        view?.findViewById<CustomSwipeRefreshLayout>(R.id.swipeRefreshLayout)?.let {
            it.isRefreshing = show
            setRefreshing(show)
        }

        if (!show) {
            com.common.android.utils.extensions.ViewExtensions.hideViewsCompletely(loadingIndicator)
            hidePreloaderView()
        }
    }

    @JvmOverloads
    protected fun filterRowVisibility(show: Boolean = true) {
        // The transition is started on the filter/favorites app bar before the visibility change,
        // so the change is animated.
        makeTransitionAnimation(view!!.findViewById<AppBarLayout>(R.id.row_for_filter_andfavorites))
        view!!.findViewById<View>(R.id.filterRowInclude).visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Shows or hides the favorites row
     */
    @JvmOverloads
    protected fun topFavoriteVisibility(show: Boolean = true) {
        makeTransitionAnimation(view!!.findViewById<AppBarLayout>(R.id.row_for_filter_andfavorites))
        view!!.findViewById<RelativeLayout>(R.id.favoritesRowTopFragment).visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showFavoritesBar() {
        // Acts only when tabs are allowed and the row is not yet visible. An expanded search hides
        // the row and returns without setting favoritesVisible.
        if (showTabs() && !ViewExtensions.isVisible(view!!.findViewById<RelativeLayout>(R.id.favoritesRowTopFragment))) {
            if (searchViewM != null && !searchViewM!!.isIconified) {
                makeTransitionAnimation(view!!.findViewById<RelativeLayout>(R.id.fragment_expert_list_root))
                topFavoriteVisibility(false)
                return
            }
            // favorites fragment not visible
            if (!ViewExtensions.isVisible(view!!.findViewById<RelativeLayout>(R.id.favoritesRowTopFragment))) {
                topFavoriteVisibility()
            }
            favoritesVisible = true
        }
    }

    private fun hideFavoritesBar() {
        // Only undoes what showFavoritesBar recorded: if favoritesVisible is false, the row is
        // left as it is.
        if (favoritesVisible) {
            if (!ViewExtensions.isGone(view!!.findViewById<RelativeLayout>(R.id.favoritesRowTopFragment))) {
                topFavoriteVisibility(false)
            }
            favoritesVisible = false
        }
    }

    /**
     * Returns null when the fragment is not attached or expertNo is null. Guests are sent through
     * the login dialog, and the chat opens from the login listener unless the dialog is cancelled.
     */
    private fun navigateToInitChatFragment(expertNo: String?): Unit? =
        lifecycleActivity?.let { activity ->
            expertNo?.also {
                val navigateToChat = {
                    FragmentProvider.showInitChatFragment(activity as GeneralBaseActivity, expertNo)
                }
                if (LocalUser.isInGuestMode()) {
                    DialogFactory.createLoginDialogFromListings(
                        activity as GeneralBaseActivity,
                        false
                    ) { isCancelled, isLoggedin, isSignup ->
                        if (isCancelled.not()) {
                            LocalUser.startAddOnLoginListener(
                                isSignup,
                                isLoggedin, {
                                    navigateToChat()
                                }
                            )
                        }
                    }.show()
                    // Set after the dialog is shown, on the guest path only.
                    LocalUser.actionButton = ActionTypes.CALL
                } else {
                    navigateToChat()
                }
            }
            Unit
        }

    /**
     * Subscribe for bus events
     *
     */
    protected fun subscribeBus() {
        // Overwrites busDisposable without disposing the previous one, so each call needs a
        // matching autoUnsubBus before the next call. Events are handled on the main thread.
        busDisposable = mEventBus.toObserverable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ handlerBus(it) },
                { t: Throwable ->
                    t.printStackTrace()
                })
    }

    protected fun autoUnsubBus() {
        busDisposable.dispose()
    }

    /**
     * Handle bus events
     *
     * @param event Bus event
     */
    private fun handlerBus(event: Any) {
        // Events that are not BusEvents are ignored. The filter screen is opened with its static
        // changesApplied flag reset and this fragment registered as its result listener.
        if (event is BusEvents) {
            when {
                event == BusEvents.FILTER_CLICKED -> {
                    val filter = ExpertListFilterFragment()

                    // clean the changes applied flag
                    ExpertListFilterFragment.changesApplied = false

                    // register filter listener
                    filter.setSelectionResultListener(this)

                    // show filter
                    FragmentExtensions.addToBackStackByFading(filter)
                }

                // Let's scroll to upper position
                event == BusEvents.TITLE_CLICKED -> {
                    // Scrolls to the top without animation.
                    list?.scrollToPosition(0)
                }
            }
        }
    }

    /**
     * Reloads favorites and experts
     */
    override fun fetchLatestData() {
        // update favorites
        mEventBus.send(BusEvents.FAVORITE_UPDATE)

        // Removes any queued mRefreshThread so a pending refresh does not run again right after
        // this one.
        mHandler.removeCallbacks(mRefreshThread)
        // In suggestion state only the favorites update above is sent; the expert list is left
        // untouched.
        if (lastModeBeforeSuggestion == ListMode.SUGGESTION) {
            return
        }
        // show loading
        com.common.android.utils.extensions.ViewExtensions.showViews(loadingIndicator)
        // Without filter categories, the shared static default "all" category is created on first
        // use and then reused.
        getFilterCategory()?.let { category ->
            // Load data depending on List type
            expertListPresenter.loadExperts(
                *category
            )
        } ?: run {
            // Load experts for the default category
            if (FilterCategory.Default == null) {
                FilterCategory.Default = FilterCategory(getString(com.thecircle.R.string.expert_list_filter_title_all))
            }
                expertListPresenter.loadExperts(
                    FilterCategory.Default!!
                )
        }
        // Empty info is hidden right away; expertsLoaded decides again when the result arrives.
        com.common.android.utils.extensions.ViewExtensions.hideViewsCompletely(emptyInfo)
    }
}
