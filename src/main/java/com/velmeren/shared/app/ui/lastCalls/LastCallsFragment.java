/*
 * Shows the signed-in user's recent calls, keeping only the newest call per expert, with an
 * empty-state panel and a button that leads back to the expert list. The injected presenter loads
 * transactions and pushes lists into its behavior subject. onStart subscribes to that subject,
 * filters, sorts and de-duplicates each list off the main thread, then fills the adapter on the
 * main thread. viewCreated must run before the first emission, because the subscriber writes into
 * the adapter it creates. onStop ends the subscription and releases the presenter, and the next
 * onStart subscribes again.
 */
package com.velmeren.shared.app.ui.lastCalls;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.galdevia.androidlinq.Linq;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmeren.shared.app.base.BottomBarTabs;
import com.velmeren.shared.app.base.Extensions;
import com.velmeren.shared.app.base.GeneralBaseActivity;
import com.velmeren.shared.app.baseFragments.ListFragment;
import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.model.account.Transaction;
import com.velmeren.shared.app.model.account.accountNewModels.AccountData;
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList;
import com.velmeren.shared.app.ui.helper.ViewHelper;
import com.velmeren.shared.app.ui.provider.FragmentProvider;
import com.velmeren.shared.app.views.TransactionsView;
import com.common.android.utils.ContextHelper;
import com.common.android.utils.extensions.ViewExtensions;
import com.common.android.utils.logging.Logger;
import com.thecircle.R;

import common.android.utils.analytics.EventTracker;
import common.android.utils.localization.Localization;
import common.android.utils.ui.FontCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import net.kibotu.android.recyclerviewpresenter.OnItemClickListener;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LastCallsFragment extends ListFragment implements TransactionsView {

    public static final String TAG = LastCallsFragment.class.getSimpleName();
    @BindView(R.id.loadingIndicator)
    protected ProgressBar loadingIndicator;
    @BindView(R.id.emptyRootLayout)
    protected LinearLayout emptyView;
    @BindView(R.id.emptyTitle)
    protected TextView emptyTitle;
    @BindView(R.id.emptyText)
    protected TextView emptyText;
    @BindView(R.id.emptyTextButton)
    protected Button emptyButton;
    /**
     * Created in viewCreated; the onStart subscriber clears and refills it on every emission.
     */
    private LastCallListAdapter lastCallsViewAdapter;
    /**
     * Kept only so onStop can unsubscribe it; each onStart replaces it.
     */
    private Subscription subscription;
    @Inject
    LastCallPresenter presenter;

    public LastCallsFragment() {
    }

    @Override
    protected int getLayout() {
        return R.layout.framelayout_listview;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.setView(this);
        // debounce(1 s) emits a list only after one second with no newer one, so a burst of
        // updates becomes a single redraw of the last list. Transactions without an expert id are
        // dropped first, because the de-duplication below compares expert ids and would fail on
        // null.
        subscription = presenter.behaviorSubject.debounce(1, TimeUnit.SECONDS)
                .map(list -> StreamSupport.stream(list).filter(transaction -> transaction.getExpertId() != null).collect(Collectors.toList()))
                .map(list -> {
                    // newest first, then keep only the latest call per expert
                    Collections.sort(list, (first, second) -> second.getStartDateTimeInt().compareTo(first.getStartDateTimeInt()));
                    // Since the list is sorted newest first, the first transaction kept for an
                    // expert is that expert's latest. Example: A at 10, B at 12, A at 15 sorts to
                    // A15, B12, A10, and the result is A15, B12. The lookup scans tmpList for each
                    // entry, so the cost grows with the number of entries times the number of
                    // distinct experts.
                    ArrayList<Transaction> tmpList = new ArrayList<>();
                    for (Transaction transaction : list) {
                        if (Linq.stream(tmpList).firstOrNull(value -> value.getExpertId().equals(transaction.getExpertId())) == null) {
                            tmpList.add(transaction);
                        }
                    }
                    return tmpList;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(accountList -> {
                    // The whole adapter content is replaced, not merged, so each emission fully
                    // defines what is shown.
                    lastCallsViewAdapter.clear();
                    lastCallsViewAdapter.addAll(accountList);
                    lastCallsViewAdapter.notifyDataSetChanged();
                    // Pull-to-refresh is disabled in both branches; only the visibility of the
                    // empty panel depends on whether any call is left.
                    if (accountList.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                        if (refreshLayout != null)
                            refreshLayout.setEnabled(false);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                        emptyTitle.setVisibility(View.VISIBLE);
                        if (refreshLayout != null)
                            refreshLayout.setEnabled(false);
                    }
                    // Both the spinner and the refresh state started in viewCreated end here, on
                    // the first list that arrives.
                    ViewExtensions.hideViews(loadingIndicator);
                    setRefreshing(false);
                }, throwable -> {
                    // Under Rx rules an error ends this subscription, so the list stops updating
                    // until the next onStart subscribes again.
                    Logger.e(TAG, "ERROR: " + throwable.getMessage());
                });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets up the views before the screen-selection event is tracked.
        viewCreated(view, savedInstanceState);
        EventTracker.getInstance().track(getString(R.string.gA_Screen_Name_Expert_LastCalls_List), getString(R.string.gA_Category_OnClick), getString(R.string.gA_Event_Page_Selected), getString(R.string.gA_Screen_Name_Expert_LastCalls_List));
    }

    @Override
    public String getScreenName() {
        // requireContext throws if the fragment is not attached.
        return requireContext().getString(R.string.gA_Screen_Name_Expert_LastCalls_List);
    }

    @Override
    public String getTitle() {
        return Localization.getString(R.string.last_call_title);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here so that presenter is set before onStart uses it.
        getComponent(ApplicationComponent.class).inject(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The null check covers an onStop with no earlier subscription; presenter.onDestroy runs
        // even in that case.
        if (subscription != null)
            subscription.unsubscribe();
        presenter.onDestroy();
    }

    /**
     * Sets up fonts, the loading state, the adapter and the click handling, then asks the
     * presenter to load. Results come back through behaviorSubject, not through a return value.
     */
    public void viewCreated(View view, Bundle savedInstanceState) {
        presenter.setView(this);
        ViewExtensions.setFont(FontCache.AutoSelectedFontUltraLight.getFont(), emptyTitle);
        FontCache font = FontCache.AutoSelectedFontMedium;
        ViewExtensions.setFont(font.getFont(), emptyText);
        ViewExtensions.setFont(font.getFont(), emptyButton);
        ViewHelper.colorizeLoadingIndicator(loadingIndicator);
        // The loading state stays on until the subscriber or the failure handler turns it off.
        setRefreshing(true);
        loadingIndicator.setIndeterminate(true);
        lastCallsViewAdapter = new LastCallListAdapter();
        list.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false));
        list.setAdapter(lastCallsViewAdapter);
        OnItemClickListener<ContentItemForList> itemClickListener = createOnItemClickListener();
        lastCallsViewAdapter.setOnItemClickListener(itemClickListener);
        ViewExtensions.showViews(loadingIndicator);
        presenter.loadTransactions();
    }

    private OnItemClickListener<ContentItemForList> createOnItemClickListener() {
        // Items without a listing number are ignored. Otherwise one expert-details pager is opened
        // with a single page, for that listing and display name.
        return (item, view, position) -> {
            String listingNo = item.getListingNo();
            if (listingNo == null)
                return;
            ArrayList<Integer> listingNos = new ArrayList<>();
            // A listing number that is not numeric throws NumberFormatException here, inside the
            // click handler.
            listingNos.add(Integer.valueOf(listingNo));
            ArrayList<String> names = new ArrayList<>();
            names.add(item.getDisplayName());
            FragmentProvider.showExpertDetailsPagerFragment((GeneralBaseActivity) getLifecycleActivity(), Integer.parseInt(listingNo), listingNos, item.getDisplayName(), names);
        };
    }

    /**
     * Only shows the refreshing indicator; no loading is started here.
     */
    @Override
    public void fetchLatestData() {
        setRefreshing(true);
    }

    @Override
    public void onTransactionsReceived(AccountData data) {

    }

    @Override
    public void localize() {
        emptyTitle.setText(Localization.getString(R.string.lastcall_empty_title));
        emptyText.setText(Localization.getString(R.string.lastcall_empty_text));
        emptyButton.setText(Localization.getString(R.string.button_to_full_experts_list_home));
    }

    @Override
    public void onTransactionsFailedToRecieve(Throwable e) {
        // On failure the spinner and refresh state are turned off; the adapter content is left as
        // it was.
        Extensions.toCrashlyticsAndLogout(e);
        clearList();
    }

    private void clearList() {
        ViewExtensions.hideViewsCompletely(loadingIndicator);
        setRefreshing(false);
    }

    @OnClick(R.id.emptyTextButton)
    protected void clickOnExpertListButton() {
        FragmentManager fragmentManager = ((AppCompatActivity) Objects.requireNonNull(ContextHelper.getAppCompatActivity())).getSupportFragmentManager();
        // getBackStackEntryCount is read again on each pass while popBackStack is queued rather
        // than run at once, so one pop is queued per entry. With 3 entries, 3 pops are queued.
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); ++i) {
            fragmentManager.popBackStack();
        }

        // Commits an empty transaction after the queued pops, before the expert-list tab is
        // selected.
        fragmentManager.beginTransaction().commit();
        selectBottomTab(BottomBarTabs.EXPERT_LIST);
    }
}
