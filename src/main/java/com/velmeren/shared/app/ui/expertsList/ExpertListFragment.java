/*
 * Shows a list of experts that can switch between a linear list, a two-column grid and a
 * search-suggestion list. It drives the inherited expertListPresenter and gets its results back
 * through the ExpertsListView callbacks. Search text from the toolbar SearchView goes through the
 * query listener into loadSuggestions; onSuggestionsLoaded then builds adapter items on a
 * computation thread and swaps them into suggestionAdapter on the main thread. The active filters
 * live in the filterCategory array, which is seeded from FilterCategoryManager.instance and
 * replaced by onSelectFilterCategory or deleteFilterCategory; both then fetch data and redraw the
 * horizontal filter bar. onResume opens subscriptions, onPause clears compositeDisposable and
 * disposes both standalone disposables, and each mode switch is posted to the main thread.
 */
package com.velmeren.shared.app.ui.expertsList;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SearchView.OnQueryTextListener;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.base.Extensions;
import com.velmeren.shared.app.base.ForegroundLifecycleObserver;
import com.velmeren.shared.app.base.GeneralBaseActivity;
import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.model.FilterCategory;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.model.Suggestions;
import com.velmeren.shared.app.model.UserProfile;
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails;
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList;
import com.velmeren.shared.app.model.promotion.Promotion;
import com.velmeren.shared.app.model.promotion.Promotions;
import com.velmeren.shared.app.network.BelrozoClient;
import com.velmeren.shared.app.ui.bestmatch.questions.BestMatchQuestion;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.velmeren.shared.app.ui.drawer.DummyDrawer;
import com.velmeren.shared.app.ui.expertDetails.presenter.actions.ActionTypes;
import com.velmeren.shared.app.ui.expertListFilter.ExpertListFilterAdapter;
import com.velmeren.shared.app.ui.expertListFilter.FilterManagerAdapter;
import com.velmeren.shared.app.ui.expertsList.listAdapter.ExpertListAdapterItem;
import com.velmeren.shared.app.ui.expertsList.listAdapter.ExpertSearchAdapterItem;
import com.velmeren.shared.app.ui.expertsList.listAdapter.ExpertSearchTitleAdapterItem;
import com.velmeren.shared.app.ui.favorites.topWidget.TopFavoritesRecyclerScroll;
import com.velmeren.shared.app.ui.helper.ViewHelper;
import com.velmeren.shared.app.ui.provider.FragmentProvider;
import com.velmeren.shared.app.views.ExpertsListView;
import com.velmeren.shared.ui.expertListFilter.FilterCategoryManager;
import com.common.android.utils.extensions.DeviceExtensions;
import com.common.android.utils.extensions.ViewExtensions;
import com.common.android.utils.logging.Logger;
import com.thecircle.R;

import common.android.utils.analytics.AdjustHelper;
import common.android.utils.analytics.EventTracker;
import common.android.utils.helpers.NavBarProvider;
import common.android.utils.helpers.SearchBarHelperExpertList;
import common.android.utils.localization.Localization;
import common.android.utils.ui.DialogFactory;
import common.android.utils.ui.FontCache;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import java8.util.stream.StreamSupport;

import kotlin.Unit;

import net.kibotu.android.recyclerviewpresenter.OnItemClickListener;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as the search-bar host, the presenter's view and the nav-bar provider at once, so the
 * toolbar search, presenter callbacks and bottom navigation all route into this one instance.
 */
@SuppressWarnings("squid:S1200")
public class ExpertListFragment extends ExpertListFragmentBase implements SearchBarHelperExpertList, ExpertsListView, NavBarProvider {

    @BindView(R.id.preloaderView)
    protected LinearLayoutCompat preloaderView;
    @BindView(R.id.filter_list)
    protected RecyclerView filterList;
    @BindView(R.id.emptyTextButtonViewRv)
    protected RelativeLayout emptyTextButtonViewRv;
    @BindView(R.id.filterRowInclude)
    protected RelativeLayout filterRowInclude;

    /**
     * Current filter selection; it can hold null entries or a single "all" entry.
     * getFilterCategory returns it, and it is replaced wholesale rather than edited in place.
     */
    protected FilterCategory[] filterCategory;

    public static final String TAG = ExpertListFragment.class.getSimpleName();

    /**
     * Argument key; when it is true, onViewCreated keeps the active filter from
     * FilterCategoryManager instead of resetting it.
     */
    public static final String FILTER_NO_RESET = "FILTER_NO_RESET";

    /**
     * Set true by onSelectFilterCategory for any selection other than a lone "all" entry or an
     * empty array. While it is true, onViewCreated does not reset the global filter when the view
     * is rebuilt.
     */
    private boolean mIsFiltered = false;

    private List<Promotion> promotionList;

    protected ForegroundLifecycleObserver lifecycleObserver;

    /**
     * Both start already disposed, so the dispose calls in onPause are harmless no-ops before any
     * subscription has been made, and neither field is ever null.
     */
    private Disposable disposableBestMatch = Disposables.disposed();
    private Disposable favoritesTopDisposable = Disposables.disposed();

    private ExpertListFilterAdapter filterListAdapter;
    /**
     * Built once when the fragment is constructed and handed out by getOnQueryTextListener;
     * onResume may instead install a fresh listener from the same factory.
     */
    private final OnQueryTextListener searchOnQueryTextListener = createSearchQueryTextListener();

    /**
     * Closing the search resets with a filter reload, then returns the list to the mode that
     * getLastModeBeforeSuggestion reports.
     */
    private final OnClickListener searchOnCloseListener = v -> {
        reset(true);
        setCurrentListMode(getLastModeBeforeSuggestion()); // ensures normal non suggestion mode
    };

    private String currentFilterValue;
    private AlertDialog bestmatchDialog;
    /**
     * Set once the best-match dialog has been shown, so showBestMatch stays false for the rest of
     * this instance. The flag is not written to the saved-state bundle.
     */
    private boolean bestmatchSessionDone = false;

    @Override
    @NotNull
    protected FilterCategory[] getFilterCategory() {
        return filterCategory;
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);

        // The notification icon on the drawer is hidden only when the host is MainActivity and
        // DebugMenu.isReaderapp() is false.
        if (requireActivity() instanceof MainActivity && !DebugMenu.isReaderapp()) {
            DummyDrawer dummyDrawer = ((MainActivity) requireActivity()).getDummyDrawer();
            if (dummyDrawer != null) {
                dummyDrawer.showNotificationAllIcon(false);
            }
        }
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        // popBackStack only enqueues a pop, so the entry count does not drop during the loop; one
        // pop is queued per entry present at attach time, which empties the back stack.
        for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
            fm.popBackStack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected dependencies are in place before
        // the base class's own onCreate work.
        getComponent(ApplicationComponent.class).inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initialize
        setPresenter();
        // The presenter gets this view before anything below asks it to load promotions or
        // experts.
        setUpRecyclerViewsAndAdapters();

        if (DebugMenu.isViversum()) {
            filterRowVisibility(false);
        }

        // please avoid any local reloading if search is active!
        if (getSearchViewM() == null || !getSearchViewM().isIconified() && getSearchViewM().getQuery().length() > 0) {
            return;
        }

        // A collapsed search view left in SUGGESTION mode is put back to the earlier list mode.
        if (getSearchViewM() != null && getSearchViewM().isIconified() && getCurrentListMode() == ListMode.SUGGESTION) {
            setCurrentListMode(getLastModeBeforeSuggestion()); // ensures normal non suggestion mode
        }

        if (list == null) {
            // The RecyclerView is looked up in the activity only if the base class has not already
            // set it.
            list = requireActivity().findViewById(R.id.itemsList);
        }
        Bundle args = getArguments();
        // keep the filter when FILTER_NO_RESET is set or a filter is active
        if (args == null || !args.getBoolean(FILTER_NO_RESET, false)) {
            if (!mIsFiltered) {
                FilterCategoryManager.instance.reset();
            }
        }
        filterCategory = FilterCategoryManager.instance.getActiveFilter();

        // preload promotions
        downloadPromotions();

        // restore state
        if (savedInstanceState != null) {
            // ListMode.Companion.from reads the entry that onSaveInstanceState stores under
            // ListMode's simple class name.
            setCurrentListMode(ListMode.Companion.from(savedInstanceState));
        }

        // ensure correct list mode
        if (getLastModeBeforeSuggestion() == ListMode.SUGGESTION && isQueryEmpty()) {
            setCurrentListMode(getLastModeBeforeSuggestion());
        }

        switchMode(getLastModeBeforeSuggestion()); // start with last mode

        if (emptyTextButtonViewRv != null) {
            emptyTextButtonViewRv.setVisibility(View.GONE);
        }

        hideFilterBar();

        if (args != null && args.getBoolean("DelayedAction") && !LocalUser.isInGuestMode() && !args.getBoolean("CallAction")
                && args.getParcelable("ContentItemForList") == null) {
            ContentItemForDetails expertDetailItem = LocalUser.currentExpert;
        }

        // Hides the empty-state view on each view creation; it is shown again only by code outside
        // this file.
        ViewExtensions.hideViewsCompletely(emptyInfo);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Returning to the screen in suggestion mode with leftover text runs reset(false): it
        // switches to LIST, clears the search, empties the suggestions and re-reads the active
        // filter without reloading experts.
        if (getLastModeBeforeSuggestion() == ListMode.SUGGESTION && !isQueryEmpty()) {
            reset(false);
        }
    }

    private void subscribeToAppLifecycle() {
        new ForegroundLifecycleObserver().onAppResumed();
    }

    @Override
    public void onResume() {
        super.onResume();

        // reload experts when the app comes back to the foreground
        compositeDisposable.add(lifecycleObserver.getSubscriber().subscribe(lifecycle -> {
            if (lifecycle == Lifecycle.Event.ON_RESUME) {
                expertListPresenter.loadExperts();
            }
        }));

        // The bus subscription is dropped before it is made again, matching the autoUnsubBus call
        // in onPause.
        autoUnsubBus();
        subscribeBus();
        // track
        EventTracker.getInstance().track(
                getString(R.string.gA_Screen_Name_Expert_List),
                getString(R.string.gA_Category_OnClick),
                getString(R.string.gA_Event_Button_Touched),
                getString(R.string.gA_Label_Expert_List_View)
        );
        AdjustHelper.trackEventWithToken(getString(R.string.ScreenVisit_ReaderList));

        // reset
        LocalUser.currentExpert = null;
        LocalUser.currentExpertListingNo = null;

        FilterCategory[] categories = this.filterCategory;
        // The bar is shown without animation only when the first entry is non-null; showFilterBar
        // itself also returns early for a lone "all" entry.
        if (categories != null && categories.length > 0 && categories[0] != null) {
            showFilterBar(false, categories);
        }

        if (getSearchViewM() != null) {
            // Text kept in the search view across a pause puts the screen back into suggestion
            // mode and requests suggestions for that text again.
            if (getSearchViewM().getQuery().length() > 0) {
                switchMode(ListMode.SUGGESTION);
                loadSuggestions(getSearchViewM().getQuery().toString());
            } else {
                getSearchViewM().setOnQueryTextListener(null); // disable search listener 1/
                // reset calls clearSearch, whose setQuery("", true) would otherwise fire
                // onQueryTextChange and run its empty-text branch, switchMode plus
                // fetchLatestData; with the listener detached that branch does not run.
                reset(false);
                getSearchViewM().setOnQueryTextListener(createSearchQueryTextListener()); // 2/ prevent reset by setOnQueryTextListener
            }
        }
        // The bottom bar is made visible only outside the reader-app variant and only when it is
        // hidden.
        if (!DebugMenu.isReaderapp() && getDummyDrawer() != null && getDummyDrawer().getBottomBar().getVisibility() != View.VISIBLE) {
            getDummyDrawer().getBottomBar().setVisibility(View.VISIBLE);
        }

        // show best match question
        if (showBestMatch()) {
            // The dialog is scheduled 10 seconds out on a computation timer and delivered on the
            // main thread. onPause disposes it, so leaving the screen within 10 seconds cancels
            // it; errors go to Extensions.toCrashlyticsAndLogout.
            disposableBestMatch = Completable.timer(10, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        // The condition is checked again because login state or the session flag
                        // may change during the 10-second wait.
                        if (showBestMatch()) {

                            // The flag is set before the dialog opens, so a later resume cannot
                            // schedule a second one.
                            bestmatchSessionDone = true;
                            bestmatchDialog = new BestMatchQuestion(requireContext(), getLayoutInflater()).show(this::onBestMatchConfirmed);
                        }
                    }, Extensions::toCrashlyticsAndLogout);
        }

        // NONE means no list has been loaded yet; onBestMatchConfirmed sets NONE so that coming
        // back from best match reloads the experts here.
        if (getCurrentListMode() == ListMode.NONE) {
            getExpertListPresenter().loadExperts();
        }
    }

    /**
     * Returns Unit so it can be passed as the confirmation callback to BestMatchQuestion.show. It
     * resets the mode first so the next onResume reloads the experts.
     */
    private Unit onBestMatchConfirmed() {
        setCurrentListMode(ListMode.NONE); // ensures correct reload
        Logger.d(TAG, "BestMatch question - Clicked YES");
        FragmentProvider.showBestMatch(requireActivity().getSupportFragmentManager());
        return null;
    }

    @Override
    public void onPause() {
        // The scroll state is saved before super.onPause, while the RecyclerView is still
        // attached.
        saveRvState();
        super.onPause();
        // Passing true hides the search view and shows the toolbar title; false does the reverse.
        hideShowSearchBarAndShowHideTitle(true);
        DeviceExtensions.hideKeyboard();
        autoUnsubBus();
        compositeDisposable.clear();
        disposableBestMatch.dispose();
        favoritesTopDisposable.dispose();
    }

    @Override
    public void onDestroyView() {
        // The pending refresh runnable, the presenter and the promo banner timer are stopped
        // before the base teardown. After super, any messages still queued on the handler are
        // dropped.
        mHandler.removeCallbacks(mRefreshThread);
        expertListPresenter.onDestroy();
        promoListBinder.stopPromoBannerSwitcherTimer();
        super.onDestroyView();
        mHandler.removeCallbacksAndMessages(null);
        // The dialog can outlive the view because it was opened from a timer, so it is dismissed
        // here together with the view.
        if (bestmatchDialog != null) {
            bestmatchDialog.dismiss();
        }
    }

    @Override
    public void localize() {
        // The "all" label is used only while no filter value has been set.
        if (TextUtils.isEmpty(currentFilterValue)) {
            currentFilterValue = Localization.getString(R.string.expert_list_filter_title_all);
        }
        if (emptyText != null) {
            emptyText.setText(Localization.getString(R.string.expert_list_search_no_results));
        }
        if (emptyTextButton != null) {
            emptyTextButton.setText(Localization.getString(R.string.button_to_full_experts_list_home));
        }
    }

    @Override
    public String getTitle() {
        return Localization.getString(R.string.expert_list_expert_label);
    }

    @Override
    public String getScreenName() {
        return requireContext().getString(R.string.gA_Screen_Name_Expert_List);
    }

    private void setPresenter() {
        expertListPresenter.setView(this);
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        // Writes only the name of getLastModeBeforeSuggestion, under ListMode's simple class name;
        // onViewCreated turns it back into a mode.
        outState.putString(ListMode.class.getSimpleName(), getLastModeBeforeSuggestion().name());
    }


    ////////// -------------------- ADAPTER CLICK LISTENERS
    public void setUpRecyclerViewsAndAdapters() {

        OnItemClickListener<ContentItemForList> listener;
        // The grid adapter is recreated on every view creation and given the item click listener.
        gridAdapter = new ExpertGridViewAdapter();
        listener = createOnItemClickListener();
        gridAdapter.setOnItemClickListener(listener);

        // Any scroll-state change hides the keyboard and saves the position, so restoreRvState in
        // switchToListMode resumes where the user stopped. show and hide are left empty, so the
        // favorites widget callbacks do nothing here.
        list.addOnScrollListener(new TopFavoritesRecyclerScroll() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                DeviceExtensions.hideKeyboard();
                saveRvState();
            }

            @Override
            public void show() {
            }

            @Override
            public void hide() {
            }
        });

        if (emptyText != null) {
            // The Viversum variant uses 14sp and OpenSans on both empty-state views; otherwise
            // only emptyText gets AutoSelectedFontMedium.
            if (DebugMenu.isViversum()) {
                emptyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                ViewExtensions.setFont(FontCache.OpenSansRegular.getFont(), emptyTextButton);
                ViewExtensions.setFont(FontCache.OpenSansRegular.getFont(), emptyText);
            } else {
                ViewExtensions.setFont(FontCache.AutoSelectedFontMedium.getFont(), emptyText);
            }
        }
    }

    private boolean showBestMatch() {
        // True only for users who are not logged in and have not yet seen the dialog in this
        // instance.
        return isUserNotLoggedIn() && !bestmatchSessionDone;
    }

    private OnItemClickListener<ContentItemForList> createOnItemClickListener() {
        return (item, view, position) -> {
        };
    }

    private OnItemClickListener<FilterCategory> createOnFilterClickListener() {

        // Tapping a chip in the filter bar removes that filter.
        return this::deleteFilterCategory;
    }

    /**
     * Works in two passes. The first drops nulls, null ids and the "all" entry. The tapped item is
     * then re-picked from that result by position, which lines up with the bar because
     * showFilterBar strips the same entries. The second pass drops every entry whose id matches
     * it, ignoring case. Example: [all, A, B] tapped at position 1 becomes [A, B], picks B and
     * leaves [A], which is saved, selected and redrawn.
     */
    private void deleteFilterCategory(FilterCategory item, View view, int position) {

        if (filterCategory != null) {

            List<FilterCategory> list = new ArrayList<>();

            for (FilterCategory filterCategoryItem : filterCategory) {
                if (filterCategoryItem == null || filterCategoryItem.getCategoryId() == null || filterCategoryItem.getCategoryId()
                        .equalsIgnoreCase(getString(R.string.expert_list_filter_title_all))) {
                    continue;
                }
                list.add(filterCategoryItem);
            }
            filterCategory = list.toArray(new FilterCategory[list.size()]);

            if (filterCategory.length > 0) {
                // An out-of-range position is clamped to the last entry. Example: position 5 on
                // [A, B] picks B.
                item = filterCategory[filterCategory.length <= position ? filterCategory.length - 1 : position];
            }
            list.clear();

            for (FilterCategory filterCategoryItem : filterCategory) {
                if (filterCategoryItem == null || filterCategoryItem.getCategoryId() == null || filterCategoryItem.getCategoryId()
                        .equalsIgnoreCase(item.getCategoryId())) {
                    continue;
                }
                list.add(filterCategoryItem);
            }
            filterCategory = list.toArray(new FilterCategory[list.size()]);
            // Removing the last filter falls back to resetFilters, which selects the "all"
            // default.
            if (filterCategory.length == 0) {
                resetFilters();
            } else {
                FilterManagerAdapter.setActiveFilters(filterCategory);
                onSelectFilterCategory(filterCategory);
                showFilterBar(false, filterCategory);
            }
        }
    }


    ////////// -------------------- ON CLICK LISTENERS

    @OnClick({R.id.emptyTextButtonViewRv})
    @SuppressWarnings("unused")
    public void buttonNoExpertFound() {

        // If the presenter still holds experts, only the search is cleared and the previous mode
        // comes back. Otherwise the filters are reset and LIST is forced. Both paths then fetch
        // the latest data.
        if (expertListPresenter.getCurrentExperts().size() > 0) {
            clearSearch();
            switchMode(getLastModeBeforeSuggestion());
        } else {
            resetFilters();
            switchMode(ListMode.LIST);
            setCurrentListMode(ListMode.LIST);
        }

        fetchLatestData();
    }


    ////////// -------------------- FRAGMENT PROCESSING

    @Override
    protected void switchToSuggestionMode() {
        // scheduleDirect posts the work to the main looper, so it runs later even when called from
        // the main thread.
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            Logger.v(tag(), "[switchToSuggestionMode]");

            if (list != null) {
                // The check is true whenever the mode is not SUGGESTION, so the layout manager is
                // replaced once on entering suggestion mode and left alone while it stays there.
                if (getCurrentListMode() == ListMode.NONE || getCurrentListMode() != ListMode.SUGGESTION) {
                    list.setLayoutManager(new VelmerenLinearLayoutManager(requireContext(), DividerItemDecoration.VERTICAL, false));
                    setCurrentListMode(ListMode.SUGGESTION);
                }
                // The adapter is set only when it differs, so repeated switches do not rebind the
                // RecyclerView.
                if (list.getAdapter() != suggestionAdapter) {
                    list.setAdapter(suggestionAdapter);
                }
            }

            hideFilterBar();
            setRefreshing(false);
        });
    }

    @Override
    protected void switchToListMode() {
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            Logger.v(tag(), "[switchToListMode]");

            // compile final list items
            List<ExpertListAdapterItem> expertListAdapterItems = new ArrayList<>();
            // One adapter item is built per current expert. addExpertItem returns its input, but
            // forEach discards that.
            StreamSupport.stream(expertListPresenter.getCurrentExperts())
                    .forEach(it -> addExpertItem(expertListAdapterItems, it));

            // copy list items into adapter
            listAdapter.swapData(expertListAdapterItems);

            // if activity not available, then stop
            if (getLifecycleActivity() == null || list == null) {
                // The adapter data was already swapped above, so it holds the current experts even
                // when the view is gone at this point.
                return;
            }

            // ensure list is set to RecyclerView
            if (list.getAdapter() != listAdapter) {
                // The layout manager and adapter are replaced only when another adapter was
                // attached, for example coming from the grid or the suggestions.
                list.setLayoutManager(new VelmerenLinearLayoutManager(requireContext(), DividerItemDecoration.VERTICAL, false));
                list.setAdapter(listAdapter);
                setRefreshing(true);
            }

            if (isUserNotLoggedIn()) {
                // For users who are not logged in, position 0 is left out of the change
                // notification; logged-in users get a full refresh.
                listAdapter.notifyItemRangeChanged(1, listAdapter.getItemCount());
            } else {
                listAdapter.notifyDataSetChanged();
            }

            // Brings back the scroll position saved by the scroll listener or onPause.
            restoreRvState();


        });
    }

    @NotNull
    static ContentItemForList addExpertItem(@NotNull List<ExpertListAdapterItem> expertListAdapterItems,
                                            @NotNull ContentItemForList contentItem) {
        // Wraps one expert and returns the same instance unchanged.
        expertListAdapterItems.add(new ExpertListAdapterItem(contentItem));
        return contentItem;
    }

    @Override
    protected void switchToGalleryMode() {
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            Logger.v(tag(), "[switchToGalleryMode]");

            // ensure empty
            gridAdapter.clear();

            // The current experts are copied into a new list, and the grid data is refilled on
            // every call.
            List<ContentItemForList> expertListAdapterItems = new ArrayList<>(expertListPresenter.getCurrentExperts());
            gridAdapter.addAll(expertListAdapterItems);
            gridAdapter.notifyDataSetChanged();

            // ensure list is set to RecyclerView
            if (getCurrentListMode() == ListMode.NONE || getCurrentListMode() != ListMode.GALLERY) {
                // The two-column grid and adapter are attached only on entering gallery mode.
                list.setLayoutManager(new GridLayoutManager(requireContext(), 2));
                setCurrentListMode(ListMode.GALLERY);
                list.setAdapter(gridAdapter);
            }

            EventTracker.getInstance().track(
                    getString(R.string.gA_Screen_Name_Expert_List),
                    getString(R.string.gA_Category_OnClick),
                    getString(R.string.gA_Event_Page_Selected),
                    getString(R.string.gA_Label_Expert_Gallery_View)
            );
            AdjustHelper.trackEventWithToken(getString(R.string.ScreenVisit_ReaderListGrid));

            setRefreshing(true);
        });
    }

    private void downloadPromotions() {

        // Results arrive asynchronously in onPromotionsLoaded or onPromotionsFailedToLoad.
        expertListPresenter.loadPromotions();
    }

    private void hideListHeader() {
        ViewExtensions.hideViewsCompletely(headerImage);
    }

    @Override
    public void onSelectFilterCategory(FilterCategory... body) {

        // remove previous listings of user
        setFilterCategory(body);

        // && binds tighter than ||, so this branch runs for a single "all" entry or an empty
        // array. Example: [Default] clears the filtered flag and hides the bar; [A] sets it and
        // shows the bar with animation. Both fetch data.
        if (body.length == 1 && body[0] != null && body[0].getCategoryId() != null && body[0].getCategoryId()
                .equalsIgnoreCase(Localization.getString(R.string.expert_list_filter_title_all)) || body.length == 0) {

            mIsFiltered = false;

            hideFilterBar();

            fetchLatestData();

        } else {

            mIsFiltered = true;
            showFilterBar(true, body);
            fetchLatestData();

        }


    }

    @Override
    public OnQueryTextListener getOnQueryTextListener() {
        return searchOnQueryTextListener;
    }

    @Override
    public OnClickListener getOnCloseListener() {
        return searchOnCloseListener;
    }

    @Override
    public OnFocusChangeListener getOnFocusChangeListener() {
        // Gaining focus hides the action bar and losing it restores the bar; tab visibility is
        // refreshed either way.
        return (view, b) -> {
            if (b) {
                hideActionBar();
            } else {
                updateActionBar();
            }
            refreshTabsVisibility();
        };
    }

    @Override
    public void setSearchView(SearchView searchView) {
        setSearchViewM(searchView);
    }

    @Override
    public void clearSearch() {
        if (getSearchViewM() == null) {
            return;
        }
        // With the listener installed, the empty text runs onQueryTextChange's empty branch, which
        // restores the previous mode and fetches data. Iconifying then collapses the view.
        getSearchViewM().setQuery("", true);
        getSearchViewM().setIconified(true);
        DeviceExtensions.hideKeyboard();

        // The focus clear is posted so it runs after the SearchView has processed the collapse.
        getSearchViewM().post(common.android.utils.extensions.Extensions::clearFocus);
    }

    private SearchView.OnQueryTextListener createSearchQueryTextListener() {
        return new OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView's default behaviour.
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String newText) {

                // Empty text restores the previous mode and refreshes. Other text cancels any
                // pending mRefreshThread run and requests suggestions, one request per change.
                if (TextUtils.isEmpty(newText)) {
                    switchMode(getLastModeBeforeSuggestion());
                    fetchLatestData();
                } else {
                    switchMode(ListMode.SUGGESTION);
                    mHandler.removeCallbacks(mRefreshThread);
                    loadSuggestions(newText);
                }

                return false;
            }
        };
    }

    @SuppressWarnings("SameParameterValue")
    private void reset(boolean updateFilterState) {
        // The guard matters because reset touches views and resources, and the close listener can
        // fire after the fragment is detached.
        if (!isAdded()) {
            return;
        }

        switchMode(ListMode.LIST);
        clearSearch();
        suggestionAdapter.swapData(new ArrayList<>());
        // Re-reads the global active filter so the local array matches FilterCategoryManager after
        // the reset.
        filterCategory = FilterCategoryManager.instance.getActiveFilter();
        if (updateFilterState) {
            updateFilterState();
        }
    }

    private void updateFilterState() {
        clearSearch();

        // load experts for the active filter
        expertListPresenter.loadExperts(filterCategory);
        // Experts are requested for the current filter array, and the empty-state view is hidden
        // until a result shows it again.
        ViewExtensions.hideViewsCompletely(emptyInfo);
    }

    @Override
    public void setFilterCategory(FilterCategory... filterCategory) {
        this.filterCategory = filterCategory;
    }


    @Override
    protected void hidePreloaderView() {
        if (preloaderView == null) {
            return;
        }
        // Hidden after 500 ms; the null check runs again inside because the bound view can be
        // cleared during the delay.
        preloaderView.postDelayed(() -> {
            if (preloaderView != null) {
                preloaderView.setVisibility(View.GONE);
            }
        }, 500);
    }

    @Override
    public void onPromotionsLoaded(List<Promotion> promotions) {
        promotionList = promotions;
        // Promotions are stored on LocalUser before the URL checks, so they are kept even when no
        // header image is shown.
        LocalUser.setUserPromotions(new Promotions().setPromotions(promotionList));
        String promotionUrl = ViewHelper.getPromotionUrl(promotionList);
        if (TextUtils.isEmpty(promotionUrl)) {
            hideListHeader();
            return;
        }
        if (headerImage == null || promotionUrl == null) {
            return;
        }
        // The literal "XXXX" token in the URL is replaced with "1080" before the header is loaded.
        promotionUrl = promotionUrl.replace("XXXX", "1080");
        ViewHelper.updateListViewHeader(promotionUrl, headerImage);
    }

    @Override
    public void onPromotionsFailedToLoad(Exception ex) {

        // On failure the error is logged, reported and shown in a dialog. The header is hidden and
        // promotions are cleared, and data is still fetched so the list loads anyway.
        ex.printStackTrace();
        Extensions.toCrashlyticsAndLogout(ex);
        DialogFactory.createCommonResponseErrorDialog(ex).show();

        hideListHeader();

        // restore
        LocalUser.setUserPromotions(null); // ensures having the final promotions eventually cleared
        fetchLatestData();
    }

    @Override
    public void onSuggestionsLoaded(String query, Suggestions suggestions) {

        ViewExtensions.hideViewsCompletely(loadingIndicator);
        hidePreloaderView();

        // The mode switches before the null check, so a response with no entry leaves the previous
        // suggestions on screen.
        switchMode(ListMode.SUGGESTION);

        if (suggestions.getSearchTextEntry() == null) {
            return;
        }

        // Logs the search, then builds the items: one title item made from an empty
        // ContentItemForList, then one per result. Example: 3 results give 4 items with the title
        // at index 0. The work runs on a computation thread, the swap happens on the main thread,
        // and onPause clears the subscription.
        compositeDisposable.add(suggestions.getSearchTextEntry()
                .map(it -> logSuggestionSearch(query, it))
                .map(it -> {
                    // compile final list items
                    List expertListAdapterItems = new ArrayList<>();

                    // add title item
                    expertListAdapterItems.add(new ExpertSearchTitleAdapterItem(new ContentItemForList()));

                    // add found items
                    for (ContentItemForList expertListItem : it) {
                        expertListAdapterItems.add(new ExpertSearchAdapterItem(expertListItem));
                    }

                    return expertListAdapterItems;
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(suggestionAdapter::swapData, Extensions::toCrashlyticsAndLogout));
    }

    private List<ContentItemForList> logSuggestionSearch(String query, List<ContentItemForList> list) throws Exception {
        // Logs a successful search event with the query as its label and returns the list
        // unchanged, so it can sit inside the map chain.
        EventTracker.getInstance().track(getString(R.string.gA_Screen_Name_Expert_List),
                getString(R.string.gA_Event_Search), getString(R.string.gA_Event_Success), query);
        return list;
    }

    @Override
    public boolean isQueryEmpty() {
        // A missing search view counts as an empty query.
        if (getSearchViewM() == null) {
            return true;
        } else {
            return TextUtils.isEmpty(getSearchViewM().getQuery());
        }
    }

    @Override
    public void pressSearch() {
        hideFilterBar();
        FilterManagerAdapter.reset();

        // user wants to see all
        if (FilterCategory.Default == null) {
            FilterCategory.Default = new FilterCategory(getString(R.string.expert_list_filter_title_all));
        }
        // Loads experts with the "all" default after hiding the bar and resetting the adapter's
        // filter state.
        expertListPresenter.loadExperts(FilterCategory.Default);
        ViewExtensions.hideViewsCompletely(emptyInfo);
    }

    public void hideFilterBar() {

        // Acts only while the filter is flagged visible and outside Viversum. The row is hidden
        // only when it is bound and isVisible is set, but the flag and tabs are updated either
        // way.
        if (getFilterVisible() && !DebugMenu.isViversum()) {

            setFilterVisible(false);
            if (filterRowInclude != null && isVisible) {
                filterRowVisibility(false);
            }

            refreshTabsVisibility();
        }
    }

    /**
     * Sets the visible flag at once; the row, adapter and data follow 500 ms later. Inside the
     * lambdas filterCategory is this parameter, not the field.
     */
    public void showFilterBar(boolean animation, FilterCategory... filterCategory) {

        if (DebugMenu.isViversum()) {
            return;
        }
        // A lone "all" entry returns without marking the bar visible.
        if (filterCategory.length == 1 && filterCategory[0] != null && filterCategory[0].getCategoryId() != null && filterCategory[0].getCategoryId()
                .equalsIgnoreCase(getString(R.string.expert_list_filter_title_all))) {
            return;
        }
        setFilterVisible(true);

        // Timing example: the adapter fills at 500 ms. With animation, the bar scrolls to the last
        // index at 1000 ms and back to 0 at 1500 ms.
        mHandler.postDelayed(() -> {

            if (filterRowInclude != null && isVisible) {
                filterRowVisibility();
            }

            filterListAdapter = new ExpertListFilterAdapter();
            OnItemClickListener<FilterCategory> listener = createOnFilterClickListener();
            filterListAdapter.setOnItemClickListener(listener);

            if (filterListAdapter == null) {
                return;
            }

            if (filterList == null && getLifecycleActivity() != null) {
                filterList = getLifecycleActivity().findViewById(R.id.filter_list);
            }
            if (filterList != null) {
                filterList.setAdapter(filterListAdapter);
                filterList.setLayoutManager(new VelmerenLinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
            }

            filterListAdapter.clear();

            List<FilterCategory> filters = new ArrayList<>();
            // The adapter shows every non-null entry with an id other than "all", which matches
            // the indexing deleteFilterCategory relies on.
            for (FilterCategory filterCategoryItem : filterCategory) {
                if (filterCategoryItem != null && filterCategoryItem.getCategoryId() != null && !filterCategoryItem.getCategoryId()
                        .equalsIgnoreCase(Localization.getString(R.string.expert_list_filter_title_all))) {
                    filters.add(filterCategoryItem);
                }
            }

            filterListAdapter.setData(filters);

            if (animation) {
                (new Handler()).postDelayed(() -> {
                    if (filterList != null) {
                        if (filterCategory != null && filterCategory.length > 0) {
                            filterList.smoothScrollToPosition(filterCategory.length - 1);
                        }
                    }
                    refreshTabsVisibility();
                }, 500);
                (new Handler()).postDelayed(() -> {
                    if (filterList != null) {
                        filterList.smoothScrollToPosition(0);
                    }
                    refreshTabsVisibility();
                }, 1000);
            }


        }, 500);
        // Tabs are refreshed at once for the visibility flag, and again after each delayed step.
        refreshTabsVisibility();
    }

    @SuppressWarnings("SameParameterValue")
    private void resetFilters() {
        if (!isAdded()) {
            return;
        }

        switchMode(getLastModeBeforeSuggestion());
        clearSearch();
        FilterManagerAdapter.reset();

        if (FilterCategory.Default == null) {
            FilterCategory.Default = new FilterCategory(getString(R.string.expert_list_filter_title_all));
        }

        onSelectFilterCategory(FilterCategory.Default);
    }

    private void hideShowSearchBarAndShowHideTitle(boolean show) {
        // Views are looked up in the activity each time and skipped when absent.
        SearchView searchView = requireActivity().findViewById(R.id.menu_toolbar_search);
        if (searchView != null) {
            searchView.setVisibility(show ? View.GONE : View.VISIBLE);
        }
        TextView toolbarTitle = requireActivity().findViewById(R.id.toolbar_title);
        if (toolbarTitle != null) {
            toolbarTitle.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override //expertlistPresenter
    public void onExpertDetailsLoaded(ContentItemForDetails contentItemForDetails) {
        // Results that arrive after the fragment has left its activity are dropped.
        if (getLifecycleActivity() == null) {
            return;
        }

        // Guests get a login dialog whose callback continues to the callback page; the call action
        // is recorded on LocalUser after the dialog opens. Other users go straight to the callback
        // page.
        if (LocalUser.isInGuestMode()) {
            DialogFactory.createLoginDialogFromListings(
                    (GeneralBaseActivity) getLifecycleActivity(),
                    false,
                    () -> {
                        navigateAfterLoginDialog(contentItemForDetails);
                        return null;
                    }
            ).show();
            LocalUser.actionButton = ActionTypes.CALL;
        } else {
            // go to callback page
            navigateToExpertCallbackFragmentWithUpToDateInfos(contentItemForDetails);
        }
    }

    private Unit navigateAfterLoginDialog(ContentItemForDetails contentItemForDetails) {
        navigateToExpertCallbackFragmentWithUpToDateInfos(contentItemForDetails);
        return null;
    }

    @Override
    public void onExpertDetailsFailedToLoad(Exception ex) {
        ex.printStackTrace();
        Extensions.toCrashlyticsAndLogout(ex);
    }


    @Override //expertlistPresenter
    public void onExpertDetailsLoadedWithNoAction() {

    }

    private void updateExpertList(UserProfile userProfile) {
        // Acts only while an expert is pending for favorites. The marker is cleared at once, so a
        // second profile load does nothing. After 500 ms the list is redrawn on the main thread,
        // the progress bar is hidden and the tabs are refreshed.
        if (listingNoExpertToAddInFavorites == null) {
            return;
        }

        listingNoExpertToAddInFavorites = null;

        compositeDisposable.add(Completable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {

                    listAdapter.notifyDataSetChanged();

                    showProgressBar(false);
                    refreshTabsVisibility();
                }, Throwable::printStackTrace));
    }

    @Override //expertlistPresenter
    public void onProfileLoaded(UserProfile userProfile) {
        // The expert list is redrawn before the loading indicator is hidden.
        updateExpertList(userProfile);
        ViewExtensions.hideViewsCompletely(loadingIndicator);
    }

    @Override
    public void onProfileFailedToLoad(Exception ex) {

        ex.printStackTrace();
        Extensions.toCrashlyticsAndLogout(ex);

        // The pending favorites marker is cleared on failure too, so a later profile load does not
        // act on it.
        listingNoExpertToAddInFavorites = null;
    }

    @Override //expertlistPresenter
    public void onSuggestionsFailedToLoad(String query, Exception ex) {
        ex.printStackTrace();
        // A failed suggestion request hides the indicator and stops refreshing, leaving the
        // earlier suggestions in place.
        ViewExtensions.hideViewsCompletely(loadingIndicator);
        setRefreshing(false);
    }

    private void loadSuggestions(String searchQuery) {

        ViewExtensions.showViews(loadingIndicator);
        // The loading indicator stays until a suggestion callback hides it.
        setRefreshing(true);
        expertListPresenter.loadSuggestions(searchQuery);
    }

    @Override
    public void onRefresh() {
        expertListPresenter.setCurrentExperts(null); // clears the list of experts to ensure an updated expert list
        super.onRefresh();
    }

    @Override
    protected BelrozoClient<?>[] getClients() {
        // Returns no clients, so this fragment hands none of its own to the base class.
        return new BelrozoClient[]{};
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_experts_list;
    }

    @Override
    public int getMenuActionId() {
        return R.id.action_readers;
    }

}
