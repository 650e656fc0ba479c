/*
 * Shows one level of a filter category tree as a list and lets the user descend into
 * sub-categories or pick leaf categories. A non-leaf click pushes a new instance of this fragment
 * onto the back stack, and that instance reports picks back to this one through
 * IFilterSelectionResultListener. The root tree is obtained via FilterManagerAdapter and the
 * injected presenter, which answers with onFilterLoading, onFiltersLoadSuccess or
 * onFiltersLoadFailed. Two static fields are shared by all instances: a count of screens with a
 * live view, used to decide how many screens to pop, and a flag telling cancelChanges whether
 * changes were applied or must be rolled back.
 */
package com.velmeren.shared.app.ui.expertListFilter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmeren.shared.app.base.Extensions;
import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.model.FilterCategory;
import com.velmeren.shared.app.network.BelrozoClient;
import com.velmeren.shared.app.presenters.ExpertListFilterPresenter;
import com.velmeren.shared.app.ui.baseFragments.BaseFragment;
import com.velmeren.shared.app.views.ExpertListFilterView;
import com.appboy.Appboy;
import com.common.android.utils.extensions.ViewExtensions;
import com.common.android.utils.logging.Logger;
import com.thecircle.R;

import common.android.utils.analytics.Accengage;
import common.android.utils.analytics.EventTracker;
import common.android.utils.events.BusEvents;
import common.android.utils.events.RxBus;
import common.android.utils.helpers.NavBarProvider;
import common.android.utils.helpers.RightTitleHelper;
import common.android.utils.interfaces.IFilterSelectionResultListener;
import common.android.utils.localization.Localization;
import common.android.utils.ui.FontCache;

import net.kibotu.android.recyclerviewpresenter.OnItemClickListener;

public class ExpertListFilterFragment extends BaseFragment implements OnItemClickListener<FilterCategory>,
    ExpertListFilterView, IFilterSelectionResultListener, NavBarProvider, RightTitleHelper {
    /**
     * Set true by both apply paths and by a child's selection callback, cleared when a sub-screen
     * opens, and read by cancelChanges to skip the rollback.
     */
    public static boolean changesApplied = false;

    @BindView(R.id.experts_filter_list_rv)
    RecyclerView filterList;
    @BindView(R.id.experts_filter_reset_filter_label)
    Button resetFilterLabel;
    @BindView(R.id.experts_filter_apply_label)
    TextView doneFilterLabel;
    @BindView(R.id.footer)
    RelativeLayout resetFilterView;

    @BindView(R.id.filter_loading_indicator)
    protected ProgressBar loadingIndicator;

    @BindView(R.id.filter_selection_header)
    View filterSelectionHeaderView;
    @BindView(R.id.filter_selction_dismiss_label)
    TextView changeDismissLabel;
    @BindView(R.id.filter_selction_done_label)
    TextView changeApplyLabel;

    @Inject
    RxBus mEventBus;

    @Inject
    ExpertListFilterPresenter mExpertListFilterPresenter;

    private FilterAdapter filterAdapter;

    /**
     * Snapshot of the active filters taken when the list is filled; revertFilters restores it on
     * cancel.
     */
    private FilterCategory mActivefilters[];
    /**
     * The category that was root-selected when the list was filled, handed to unselect when
     * reverting.
     */
    private FilterCategory mPrevSelectedFilter;
    /**
     * Last leaf chosen on this screen; onApplyClicked makes it the active filter.
     */
    private FilterCategory mSelectedFilter;

    /**
     * Category this screen shows; when FilterManagerAdapter.isRoot reports it as root, the root
     * tree is requested instead of shown directly.
     */
    private FilterCategory currentFilter;
    /**
     * Receives selections; for nested screens the parent sets itself here. It must be set before
     * chooseFilter, resetAllFilter or a single-screen apply runs.
     */
    private IFilterSelectionResultListener selectionListener;

    /**
     * Incremented in onViewCreated and decremented in onDestroyView, so with the root and two
     * nested levels open it is 3.
     */
    private static int mFilterScreenCount = 0;

    public int getScreenCount() {
        return mFilterScreenCount;
    }

    @Override
    public String getScreenName() {
        return getContext().getString(R.string.gA_Screen_Name_Filter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens before any view exists, so the presenter and bus are ready when
        // onViewCreated calls setPresenter.
        getComponent(ApplicationComponent.class).inject(this);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setPresenter();
        filterAdapter = new FilterAdapter();
        filterList.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), RecyclerView.VERTICAL, false));

        // add a divider after each item
        DividerItemDecorationCustom dividerItemDecoration = new DividerItemDecorationCustom(getContext());
        filterList.addItemDecoration(dividerItemDecoration);

        filterList.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(this);
        // Counted only once the view is built; onDestroyView undoes it.
        mFilterScreenCount++;
    }

    private void setPresenter() {
        mExpertListFilterPresenter.setView(this);
    }

    @Override
    public void onDestroyView() {
        mFilterScreenCount--;
        mExpertListFilterPresenter.onDestroy();
        super.onDestroyView();
        // Each screen sends this event on view teardown, nested screens included.
        mEventBus.send(BusEvents.RETURN_FROM_FILTER_FRAGMENT);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both onStart and onFragmentResume rebuild the list from the current tree.
        refreshFilters();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        refreshFilters();
    }

    private void showResetLabel() {
        ViewExtensions.showViews(resetFilterView);
        resetFilterLabel.setVisibility(View.VISIBLE);
    }

    private void showSelectionHeader() {
        filterSelectionHeaderView.setVisibility(View.VISIBLE);
    }

    private void refreshFilters() {
        // The root level goes through the presenter, whose callbacks then fill the list; any other
        // level is shown straight from the stored category.
        if (FilterManagerAdapter.isRoot(currentFilter)) {
            FilterManagerAdapter.getRootFilterTree(mExpertListFilterPresenter);
        } else {
            updateFilterList(currentFilter);
        }
    }

    private void downloadFilterCategories() {
        mExpertListFilterPresenter.loadFilters();
    }

    private void updateFilterList(FilterCategory filterCategory) {
        currentFilter = filterCategory;
        // The root level shows the reset footer; a level that isLastChild reports shows the header
        // with the dismiss and done labels.
        if (FilterManagerAdapter.isRoot(filterCategory)) {
            showResetLabel();
        }
        if (FilterManagerAdapter.isLastChild(filterCategory)) {
            showSelectionHeader();
        }
        // Snapshots are taken before any pick on this screen, so revertFilters can restore them.
        mActivefilters = FilterManagerAdapter.getActiveFilter();
        mPrevSelectedFilter = filterCategory.getRootSelected();
        if (filterAdapter == null) {
            filterAdapter = new FilterAdapter();
            filterAdapter.add(filterCategory);
        } else {
            // Clearing first keeps a repeated refresh from appending the same rows twice.
            filterAdapter.clear();
            filterAdapter.add(filterCategory);
        }
    }

    @Override
    public void localize() {
        resetFilterLabel.setText(Localization.getString(R.string.xpert_list_filter_button_reset));
        doneFilterLabel.setText(Localization.getString(R.string.expert_list_filter_button_apply));
    }

    @Override
    public String getTitle() {
        // Before a category is set, the title is the localized numbered label; afterwards it is
        // the category id.
        return currentFilter == null ?
                Localization.getString(R.string.expert_list_filter_numbered_title_label) :
                currentFilter.getCategoryId();
    }

    public void chooseFilter(FilterCategory category) {
        // Records the pick with both tracking calls, then makes it active, redraws all rows so
        // their selection state updates, and passes every active filter up to the listener.
        Accengage.trackFilter(category, Appboy.getInstance(requireContext()).getCurrentUser());
        EventTracker.getInstance().track(
            getString(R.string.gA_Screen_Name_Expert_List),
            getString(R.string.gA_Category_OnClick),
            getString(R.string.gA_Event_Filter_Open), "Filter ausgewählt: [" + category.getCategoryId() + "|" + category.getCategoryNo() + "]");
        mSelectedFilter = category;
        FilterManagerAdapter.setActiveFilter(category);
        filterAdapter.notifyDataSetChanged();
        selectionListener.onSelectFilterCategory(FilterManagerAdapter.getActiveFilter());
    }

    @OnClick(R.id.experts_filter_apply_label)
    void applyFilter() {
        onActionApplyClicked();
    }

    @OnClick(R.id.experts_filter_reset_filter_label)
    void resetAllFilter() {
        // Clears the shared filter state and the local snapshots, empties the list and reloads the
        // tree, then reports the "all" default to the listener and leaves the screen.
        FilterManagerAdapter.reset();
        mActivefilters = null;
        mPrevSelectedFilter = null;
        filterAdapter.clear();
        downloadFilterCategories();
        // The default category is created once, and its id is localized again on every reset.
        if (FilterCategory.Default == null)
            FilterCategory.Default = new FilterCategory(getString(R.string.expert_list_filter_title_all));
        FilterCategory.Default.setCategoryId(Localization.getString(R.string.expert_list_filter_title_all));
        selectionListener.onSelectFilterCategory(FilterCategory.Default);
        goBack();
    }

    public void setSelectionResultListener(IFilterSelectionResultListener listener) {
        selectionListener = listener;
    }

    @Override
    public void onItemClick(FilterCategory entry, View view, int position) {
        Logger.v(tag(), "clicked " + entry.getCategoryId() + " " + entry.isLeaf());
        // Leaves are picked in place; any other category opens a nested screen one level down.
        if (entry.isLeaf()) {
            chooseFilter(entry);
        } else {
            showSubFilter(entry);
        }
    }

    private void showSubFilter(FilterCategory entry) {
        ExpertListFilterFragment fragment = new ExpertListFilterFragment();
        // The new level starts unapplied; a pick there sets the flag again through this instance's
        // onSelectFilterCategory.
        changesApplied = false;
        fragment.setSelectionResultListener(this);
        fragment.setFilterCategory(entry);
        addFragmentByAddingToBackstack(requireActivity(), fragment);
    }

    /**
     * Must be called before the fragment starts, since refreshFilters reads currentFilter in
     * onStart.
     */
    public void setFilterCategory(FilterCategory filterCategory) {
        currentFilter = filterCategory;
    }

    @Override
    public void onFiltersLoadSuccess(FilterCategory filterCategory) {
        // The loaded tree becomes the shared root and is shown; a null tree starts another load
        // through the presenter.
        ViewExtensions.hideViewsCompletely(loadingIndicator);
        FilterManagerAdapter.setRootFilterTree(filterCategory);
        currentFilter = filterCategory;

        if (currentFilter != null) {
            updateFilterList(currentFilter);
        } else {
            downloadFilterCategories();
        }
    }

    @Override
    public void onFiltersLoadFailed(Exception exception) {
        ViewExtensions.hideViewsCompletely(loadingIndicator);
        exception.printStackTrace();
        // The spinner is hidden first so the screen does not keep loading after the failure is
        // passed to Extensions.
        Extensions.toCrashlyticsAndLogout(exception);
    }

    @Override
    public void onFilterLoading() {
        ViewExtensions.showViews(loadingIndicator);
    }

    @Override
    public void setFonts() {
        super.setFonts();
        changeDismissLabel.setTypeface(FontCache.AutoSelectedFontMedium.getFont());
        changeApplyLabel.setTypeface(FontCache.AutoSelectedFontMedium.getFont());
        resetFilterLabel.setTypeface(FontCache.AutoSelectedFontRegular.getFont());
        doneFilterLabel.setTypeface(FontCache.AutoSelectedFontMedium.getFont());
    }

    @OnClick(R.id.filter_selction_done_label)
    public void onApplyClicked() {
        // Activates the chosen leaf and pops once per open filter screen; with three screens open,
        // all three close.
        FilterManagerAdapter.setActiveFilter(mSelectedFilter);
        changesApplied = true;
        goBackDouble();
    }

    public void onActionApplyClicked() {
        // Only a lone filter screen reports the active filters here; when nested screens are open
        // the count exceeds 1, nothing is reported and just this screen closes.
        if (mFilterScreenCount == 1) {
            selectionListener.onSelectFilterCategory(FilterManagerAdapter.getActiveFilter());
        }
        changesApplied = true;
        goBack();
    }

    @OnClick(R.id.filter_selction_dismiss_label)
    public void onCancelClicked() {
        // Rolls back the picks made since the list was filled before leaving.
        revertFilters();
        goBack();
    }

    private void revertFilters() {
        // Leaf screens have nothing to roll back; otherwise the earlier root-selected category is
        // passed to unselect and the snapshot of active filters is restored.
        if (currentFilter != null && !currentFilter.isLeaf()) {
            currentFilter.unselect(mPrevSelectedFilter);
            FilterManagerAdapter.setActiveFilter(mActivefilters);
        }
    }

    private void goBack() {
        // Pops only while a filter screen is on top, so no other screen is closed.
        if (currentFragment() instanceof ExpertListFilterFragment)
            onBackPressed();
    }

    private void goBackDouble() {
        if (currentFragment() instanceof ExpertListFilterFragment) {
            // Pops getScreenCount() times.
            for (int index = 0; index < getScreenCount(); index++)
                onBackPressed();
        }
    }

    @Override
    public void cancelChanges() {
        // Reached through the listener interface; rolls back only when no apply path has set
        // changesApplied.
        if (!changesApplied) {
            revertFilters();
        }
    }

    @Override
    public void onSelectFilterCategory(FilterCategory... categories) {
        changesApplied = true;
    }

    @Override
    protected BelrozoClient<?>[] getClients() {
        // An empty array: this screen loads data through its presenter, not through its own
        // clients.
        return new BelrozoClient<?>[0];
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_experts_list_filter;
    }

    @Override
    public int getMenuActionId() {
        return R.id.action_readers;
    }
}
