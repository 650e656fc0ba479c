/*
 * Shows the user's favorite experts in a vertical list, with a FavoriteListPresenter that treats
 * this fragment as its view and reports promotions and expert details back through its callbacks.
 * Dependencies are injected in onCreate, the presenter and list are wired in onViewCreated, and
 * fetchLatestData then asks the presenter for favorites while progress indicators run. An RxBus
 * subscription lives between onResume and onPause, and onDestroyView tells the presenter to tear
 * down before the view is destroyed.
 */
package com.velmeren.shared.app.ui.favorites;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.base.Extensions;
import com.velmeren.shared.app.base.GeneralBaseActivity;
import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails;
import com.velmeren.shared.app.model.promotion.Promotion;
import com.velmeren.shared.app.model.promotion.Promotions;
import com.velmeren.shared.app.network.BelrozoClient;
import com.velmeren.shared.app.ui.expertDetails.presenter.actions.ActionTypes;
import com.velmeren.shared.app.ui.expertListFilter.DividerItemDecorationCustom;
import com.velmeren.shared.app.ui.expertsList.ExpertListFragment;
import com.velmeren.shared.app.ui.helper.ViewHelper;
import com.common.android.utils.extensions.ViewExtensions;
import com.common.android.utils.logging.Logger;
import com.thecircle.R;

import common.android.utils.analytics.AdjustHelper;
import common.android.utils.analytics.EventTracker;
import common.android.utils.events.BusEvents;
import common.android.utils.events.RxBus;
import common.android.utils.localization.Localization;
import common.android.utils.ui.DialogFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class FavoritesFragment extends FavoritesBaseFragment {

    @SuppressWarnings("unused")
    public static final String TAG = FavoritesFragment.class.getSimpleName();
    public static final int idForBottomMenu = 1029384751;

    /**
     * Filled through getComponent(...).inject(this) in onCreate; subscribeBus dereferences it, so
     * injection must happen before onResume.
     */
    @Inject
    RxBus mEventBus;
    /**
     * Starts out already disposed so autoUnsubBus can run before the first subscription without a
     * null check.
     */
    private Disposable mBusDisposable = Disposables.disposed();
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment.
     */
    private final Handler mHandler = new Handler();
    private final Runnable mRefreshThread = () -> {};

    public FavoritesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // The notification icon is hidden only when the host is MainActivity and its drawer
        // exists.
        if (getLifecycleActivity() instanceof MainActivity)
            if(null != getDummyDrawer())
                getDummyDrawer().showNotificationAllIcon(false);

        // Clear the whole back stack when the favorites screen is opened
        if (getLifecycleActivity() != null) {
            FragmentManager fm = getLifecycleActivity().getSupportFragmentManager();
            // popBackStack is asynchronous, so the entry count stays fixed during the loop and one
            // pop is queued per entry; with three entries, three pops are queued and run later,
            // emptying the stack.
            for (int entry = 0; entry < fm.getBackStackEntryCount(); entry++) {
                fm.popBackStack();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject fields, including mEventBus and the inherited presenter, before
        // onViewCreated and onResume use them.
        getComponent(ApplicationComponent.class).inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (preloaderViewMain != null) preloaderViewMain.setVisibility(View.VISIBLE);

        // The presenter gets its view before fetchLatestData so its callbacks can reach this
        // fragment.
        setPresenter();

        // Layout manager, divider and the inherited adapter are attached only when the list view
        // is bound.
        if (list != null) {
            list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            list.addItemDecoration(new DividerItemDecorationCustom(requireContext()));
            list.setAdapter(adapter);
        }

        fetchLatestData();

        EventTracker.getInstance().track(getString(R.string.gA_Screen_Name_My_Favorites),
            getString(R.string.gA_Category_OnClick),
            getString(R.string.gA_Event_Page_Selected),
            getString(R.string.gA_Label_My_Belrozo_My_Favorites)
        );

        AdjustHelper.trackEventWithToken(getString(R.string.ScreenVisit_Favorites));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Disposing first leaves a single live subscription even if onResume runs twice without an
        // onPause in between.
        autoUnsubBus();
        subscribeBus();
        // The search bar is hidden while this screen is resumed and shown again in onPause.
        changeSearchBarVisibility(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        autoUnsubBus();
        changeSearchBarVisibility(true);
    }

    @Override
    public void onDestroyView() {
        mHandler.removeCallbacks(mRefreshThread);

        // Called before super.onDestroyView, while the fragment's views are still in place.
        presenter.onDestroy();

        super.onDestroyView();
    }

    @Override
    public String getScreenName() {
        return getString(R.string.gA_Screen_Name_Favorites);
    }

    private void setPresenter() {
        presenter.setView(this);
    }

    @Override
    public String getTitle() {
        return Localization.getString(R.string.favorites_title);
    }

    @Override
    public void localize() {
        // Localizes only when all three empty-state views are bound; if any of them is null, none
        // is updated.
        if (emptyText != null && emptyTitle != null && emptyTextButton != null) {
            Localization.localizeWith(emptyText, R.string.favorites_not_found_text);
            Localization.localizeWith(emptyTitle, R.string.favorites_empty_list_title);
            emptyTextButton.setText(Localization.getString(R.string.button_to_full_experts_list_home));
        }
    }

    @Override
    public void setFonts() {
    }

    @Override
    protected BelrozoClient<?>[] getClients() {
        // An empty array means this screen supplies no BelrozoClient instances.
        return new BelrozoClient[0];
    }

    @Override
    public void fetchLatestData() {
        // Drops any queued run of mRefreshThread, then turns on both progress indicators before
        // requesting favorites.
        mHandler.removeCallbacks(mRefreshThread);
        animateTopProgressBar(true);
        setRefreshing(true);
        presenter.fetchFavorites();
    }

    @Override
    public void onPromotionsLoaded(List<Promotion> list) {
        animateTopProgressBar(false);
        // The promotions are stored on LocalUser before the header is touched, so they are kept
        // even when no header image is shown.
        LocalUser.setUserPromotions(new Promotions().setPromotions(list));
        final String promotionUrl = ViewHelper.getPromotionUrl(list);
        // A null or empty URL hides the header; otherwise every XXXX in the URL becomes 1080
        // before loading, so a URL ending in XXXX.jpg is loaded as 1080.jpg.
        if (TextUtils.isEmpty(promotionUrl)) {
            ViewExtensions.hideViewsCompletely(headerImage);
        } else {
            // promotionUrl is already known to be non-empty here, so this check matters only when
            // headerImage is not bound.
            if (headerImage != null && promotionUrl != null) {
                ViewHelper.updateListViewHeader(promotionUrl.replace("XXXX", "1080"), headerImage);
            }
        }
    }

    @Override
    public void onPromotionsFailedToLoad(Exception e) {
        // After passing the error to Extensions.toCrashlyticsAndLogout, the header is hidden, an
        // error dialog is shown and the stored promotions are cleared to null.
        animateTopProgressBar(false);
        e.printStackTrace();
        Extensions.toCrashlyticsAndLogout(e);
        ViewExtensions.hideViewsCompletely(headerImage);
        DialogFactory.createCommonResponseErrorDialog(e).show();
        LocalUser.setUserPromotions(null);
    }

    @OnClick({R.id.emptyTextButton})
    public void onGoToExpertsClicked() {
        // Wired to the empty-state button through FavoritesFragment_ViewBinding; opens a new
        // ExpertListFragment through changeFragment.
        changeFragment(requireActivity(), new ExpertListFragment());
    }

    @Override
    public void onExpertDetailsLoaded(ContentItemForDetails details) {
        // Returns early when detached, since the login dialog needs the host activity cast to
        // GeneralBaseActivity.
        if (getLifecycleActivity() == null) return;
        if (LocalUser.isInGuestMode()) {
            // Guests see a login dialog whose callback navigates with the same details; the
            // callback returns null to satisfy its function type.
            DialogFactory.createLoginDialogFromListings((GeneralBaseActivity) getLifecycleActivity(), false, () -> {
                navigateToExpertCallbackFragmentWithUpToDateInfos(details);
                return null;
            }).show();
            // Set right after the dialog is shown, not when its callback runs.
            LocalUser.actionButton = ActionTypes.CALL;
        } else {
            navigateToExpertCallbackFragmentWithUpToDateInfos(details);
        }
    }

    @Override
    public void onExpertDetailsFailedToLoad(Exception e) {
        // Only forwards the error; unlike onPromotionsFailedToLoad, no dialog or view change
        // happens here.
        Extensions.toCrashlyticsAndLogout(e);
    }

    private void subscribeBus() {
        // Events are delivered on the Android main thread; errors are only logged, and an error
        // ends this subscription until the next onResume subscribes again.
        mBusDisposable = mEventBus.toObserverable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handlerBus,
                        t -> Logger.e(TAG, "ERROR: subscribeBus() in " + FavoritesFragment.class.getSimpleName() + ". Throwable message: " + t.getMessage()));
    }

    private void autoUnsubBus() {
        // Disposes only a live subscription; a second call does nothing.
        if (!mBusDisposable.isDisposed()) mBusDisposable.dispose();
    }

    private void handlerBus(Object event) {
        // Events that are not BusEvents are ignored.
        if (event instanceof BusEvents) {
            switch ((BusEvents) event) {
                case FAVORITE_ACTION_CLICKED:

                    break;
            }
        }
    }
}
