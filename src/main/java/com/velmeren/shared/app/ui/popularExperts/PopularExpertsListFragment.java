/*
 * Shows the popular-experts list in a vertical RecyclerView and reloads it 30 seconds after each
 * successful load while the view exists. A load starts in fetchLatestData: guests go straight to
 * the presenter's expert request, while signed-in users first load their profile, and
 * onProfileLoadSuccess then requests the experts. The presenter answers through the
 * PopularExpertListView callbacks, which fill the adapter, toggle the empty view and, on success,
 * schedule the next refresh on mHandler. While the fragment is resumed it listens on the RxBus for
 * call and favorite click events and turns them into presenter requests, or a login dialog for
 * guests.
 */
package com.velmeren.shared.app.ui.popularExperts;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.velmeren.shared.app.base.Extensions;
import com.velmeren.shared.app.baseFragments.ListFragment;
import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.model.UserProfile;
import com.velmeren.shared.app.model.expert.ExpertExtensions;
import com.velmeren.shared.app.model.expert.expertNewModels.ProductsItem;
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails;
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ExpertListings;
import com.velmeren.shared.app.network.BelrozoClient;
import com.velmeren.shared.app.network.favorite.FavoriteRequest;
import com.velmeren.shared.app.presenters.PopularExpertListPresenter;
import com.velmeren.shared.app.ui.expertDetails.DetailedExpertFragment;
import com.velmeren.shared.app.ui.expertsList.ExpertListFragment;
import com.velmeren.shared.app.ui.expertsList.ExpertListViewAdapter;
import com.velmeren.shared.app.views.PopularExpertListView;
import com.common.android.utils.extensions.DeviceExtensions;
import com.common.android.utils.extensions.ViewExtensions;
import com.common.android.utils.logging.Logger;
import com.thecircle.R;

import common.android.utils.analytics.AdjustHelper;
import common.android.utils.events.BusEvents;
import common.android.utils.events.RxBus;
import common.android.utils.localization.Localization;
import common.android.utils.ui.DialogFactory;
import common.android.utils.ui.components.CustomDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class PopularExpertsListFragment extends ListFragment implements PopularExpertListView
{
    public static final String TAG = PopularExpertsListFragment.class.getSimpleName ();

    /**
     * Created in onViewCreated, so it is null before the view exists; onExpertsLoaded checks for
     * that.
     */
    ExpertListViewAdapter adapter;
    @Inject PopularExpertListPresenter mPopularExpertListPresenter;
    @Inject RxBus mEventBus;



    /**
     * Created with the fragment and used only to post and cancel mRefreshThread.
     */
    private Handler mHandler = new Handler();
    /**
     * Reruns fetchLatestData from the Handler; any exception is printed instead of escaping the
     * Handler callback.
     */
    private final Runnable mRefreshThread = new Runnable()
    {
        @Override
        public void run()
        {
            try
            {
                fetchLatestData();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    };

    private Disposable mBusDisposable;
    /**
     * Set only by a successful profile load, so it stays null in guest mode and onExpertClick then
     * skips the gratis call value.
     */
    private UserProfile userProfile;

    @Override
    public String getScreenName()
    {
        return getContext().getString(R.string.gA_Screen_Name_Populars);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection happens here so the presenter and bus exist before onViewCreated and onResume
        // use them.
        getComponent(ApplicationComponent.class).inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The view must be attached to the presenter before the first fetch, or its callbacks
        // would not reach this fragment.
        setPresenter();
        adapter = new ExpertListViewAdapter();
        list.setLayoutManager(new LinearLayoutManager(getContext(),  LinearLayoutManager.VERTICAL, false));
        list.setAdapter(adapter);
        // Only the first load starts here; later loads come from mRefreshThread.
        fetchLatestData();
        AdjustHelper.trackEventWithToken(getString(R.string.ScreenVisit_ReaderListMostPop));
    }

    private void setPresenter(){
        mPopularExpertListPresenter.setView(this);
    }

    @Override
    public void onDestroyView()
    {
        // Cancels any queued refresh so the runnable cannot fire against a destroyed view.
        mHandler.removeCallbacks(mRefreshThread);
        mPopularExpertListPresenter.onDestroy();
        super.onDestroyView();
    }

    private void downloadPopularExperts()
    {
        mPopularExpertListPresenter.loadPopularExperts();
    }

    /**
     * Passes the item as a Parcelable under "ContentItemForList" and pushes the detail screen only
     * if the top fragment's canonical class name differs from DetailedExpertFragment, so repeated
     * taps don't stack copies.
     */
    protected void onExpertClick(ContentItemForDetails contentItemForList)
    {
        DetailedExpertFragment expertFragment = new DetailedExpertFragment();
        if (userProfile != null)
        {
            expertFragment.setGratisCall (userProfile.getGratisCall());
        }
        Bundle args = new Bundle();
        args.putParcelable("ContentItemForList", contentItemForList);
        expertFragment.setArguments(args);
        String expertFrgClassName = DetailedExpertFragment.class.getCanonicalName();
        String topFrgClassName = currentFragment().getClass().getCanonicalName();

        if (!expertFrgClassName.equals(topFrgClassName))
        {
            changeFragmentByAddingToBackstack(requireActivity(), expertFragment);
        }
    }

    @Override
    public String getTitle()
    {
        return Localization.getString(R.string.populars_title);
    }

    @Override
    public void localize() {
        Localization.localizeWith(emptyText, R.string.favorites_not_found_text);
        emptyTextButton.setText(Localization.getString(R.string.button_to_full_experts_list_home));
    }

    @Override
    public void fetchLatestData() {
        // Dropping any queued refresh first means a manual call and the timer never leave two
        // loads pending.
        mHandler.removeCallbacks(mRefreshThread);
        animateTopProgressBar(true);
        setRefreshing(true);
        if (LocalUser.isInGuestMode()) {
            downloadPopularExperts();
        } else {
            mPopularExpertListPresenter.loadProfile();
        }
    }

    @Override
    public void onExpertsLoaded(ExpertListings response)
    {
        animateTopProgressBar(false);
        setRefreshing(false);
        // Returning here also skips the rescheduling below, so no further automatic refresh is
        // queued.
        if (adapter == null)
        {
            return;
        }

        // Clearing first makes each response replace the list; a null or empty list leaves it
        // empty and shows emptyInfo.
        adapter.clear();
        if (response != null && response.getContentForList() != null && !response.getContentForList().isEmpty())
        {
            adapter.addAll(response.getContentForList());
            adapter.notifyDataSetChanged();
            ViewExtensions.showViews(false, new View[]{emptyInfo});
        }
        else
        {
            ViewExtensions.showViews(true, new View[]{emptyInfo});
        }

        // The next refresh runs 30000 ms (30 s) after every successful response, empty or not; the
        // failure callbacks don't post one, so automatic refresh stops after a failure until
        // fetchLatestData is called again.
        mHandler.postDelayed(mRefreshThread, 30000L);
    }

    @Override
    public void onExpertsFailedToLoad(Exception e)
    {
        animateTopProgressBar(false);
        setRefreshing(false);
        e.printStackTrace();
        Extensions.toCrashlyticsAndLogout(e);

        // Stale rows are removed on failure; emptyInfo visibility is left as the last success set
        // it.
        adapter.clear();
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onProfileLoadSuccess(UserProfile userProfile) {
        // The profile is stored in LocalUser and kept locally before the expert request continues
        // the signed-in load chain.
        LocalUser.setCurrency(userProfile.getCurrency());
        LocalUser.setUserProfile(userProfile);
        this.userProfile = userProfile;
        downloadPopularExperts();
    }

    @Override
    public void onProfileLoadFailed(Exception e) {
        animateTopProgressBar(false);
        setRefreshing(false);
        e.printStackTrace();
        Extensions.toCrashlyticsAndLogout(e);

        adapter.clear();
        adapter.notifyDataSetChanged();
    }

    @NonNull
    @Override
    protected BelrozoClient<?>[] getClients() {
        return new BelrozoClient<?>[0];
    }

    @OnClick(R.id.emptyTextButton)
    public void onGoToExpertsClicked()
    {
        // Uses changeFragment, not the back-stack variant that onExpertClick uses.
        changeFragment(requireActivity(), new ExpertListFragment());
    }
    /*-------------------------------------------- EventBus --------------------------------------------*/


    @Override
    public void onResume()
    {
        super.onResume();
        // Disposing any earlier subscription first keeps a single subscriber, so events are not
        // handled twice.
        autoUnsubBus();
        subscribeBus();
    }

    private void subscribeBus()
    {
        // Events are handled on the main thread because the handlers show dialogs and call the
        // presenter; an error is only logged and ends the subscription until the next onResume
        // subscribes again.
        mBusDisposable = mEventBus.toObserverable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        o -> handlerBus(o),
                        e -> Logger.e(TAG, "ERROR: subscribeBus() in PopularExpertsListFragment. Throwable message: " + e.getMessage())
                );
    }

    private void autoUnsubBus()
    {
        if (mBusDisposable != null && !mBusDisposable.isDisposed())
        {
            mBusDisposable.dispose();
        }
    }

    private void handlerBus(Object o)
    {
        if (o instanceof BusEvents)
        {
            // Events are matched by reference to the constants, and the clicked item is read from
            // that same object's getData and cast to ContentItemForDetails.
            if (o == BusEvents.CALL_ACTION_CLICKED)
            {
                navigateToCallOrCallbackFragment((ContentItemForDetails) ((BusEvents) o).getData());
            }

            if (o == BusEvents.FAVORITE_ACTION_CLICKED)
            {
                onFavoriteActionClicked((ContentItemForDetails) ((BusEvents) o).getData());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        DeviceExtensions.hideKeyboard();
        // Unsubscribing here limits event handling to the resumed state.
        autoUnsubBus();
    }

    private void navigateToCallOrCallbackFragment(ContentItemForDetails viewModel)
    {
        // Guests get a login dialog; otherwise a listing number and a call product with a parent
        // group are all required, and the listing number must parse as an int (e.g. "1234" becomes
        // 1234) or parseInt throws.
        if (LocalUser.isInGuestMode())
        {
            DialogFactory.createLoginDialog(null, null, null).show();
        }
        else
        {
            if (viewModel != null && viewModel.getListingNo() != null)
            {
                ProductsItem callProduct = ExpertExtensions.getCallProduct(viewModel);

                if (callProduct != null)
                {

                    if (callProduct.getProductTypeParentGroup() != null)
                    {
                        // The result comes back in onExpertDetailsLoaded or
                        // onExpertDetailsFailedToLoad.
                        mPopularExpertListPresenter.fetchExpertDetails(Integer.parseInt(viewModel.getListingNo()), callProduct.getProductTypeParentGroup());
                    }
                }
            }
        }
    }

    private void onFavoriteActionClicked(ContentItemForDetails viewModel)
    {
        if (LocalUser.isInGuestMode())
        {
            CustomDialog dialog = DialogFactory.createLoginDialog(null, null, null);
            dialog.setDescriptionText(Localization.getString(R.string.expert_detail_dialog_error_description));
            dialog.show();
        }
        else
        {
            // Toggles the current state: a favorite is removed, any other expert is added.
            if (viewModel.isFavorite())
            {
                mPopularExpertListPresenter.updateFavorite(viewModel, FavoriteRequest.UpdateType.removeExpertNo);
            }
            else
            {
                mPopularExpertListPresenter.updateFavorite(viewModel, FavoriteRequest.UpdateType.addExpertNo);
            }
        }

    }



    @Override
    public void onExpertDetailsLoaded(ContentItemForDetails data)
    {
        // Navigation uses the freshly loaded details rather than the list item that was clicked.
        navigateToExpertCallbackFragmentWithUpToDateInfos(data);
    }


    @Override
    public void onExpertDetailsFailedToLoad(Exception e)
    {
        // A failure is only reported; no navigation happens.
        e.printStackTrace();
        Extensions.toCrashlyticsAndLogout(e);
    }
}
