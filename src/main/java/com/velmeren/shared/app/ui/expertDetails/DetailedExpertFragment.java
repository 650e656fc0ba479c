/*
 * Shows one expert's detail screen: a RecyclerView list built from a ContentItemForDetails, a
 * toolbar and footer that slide in and out with scrolling, a favorite toggle, a notification
 * subscription toggle, sharing, and an embedded audio-profile player. setArguments fills
 * expertDetails, listingNo and an optional delayed call or favorite action. onViewCreated and
 * onResume ask ExpertDetailsPresenter to fetch the listing, and the presenter answers through the
 * ExpertDetailsView callbacks; onExpertLoaded then builds or refreshes the adapter rows in
 * updateExpertDetails. Row taps go through doClickAction, and action buttons read the chosen
 * ActionTypes back from the activity intent before navigating; guests get a login dialog first.
 * The MediaPlayer belongs to this fragment only when it has no parent fragment, and an RxBus
 * subscription renewed on each resume delivers share and stop-player events.
 */
package com.velmeren.shared.app.ui.expertDetails;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmeren.shared.app.base.Extensions;
import com.velmeren.shared.app.base.FontType;
import com.velmeren.shared.app.base.GeneralBaseActivity;
import com.velmeren.shared.app.base.GeneralBaseExpertCallFragment;
import com.velmeren.shared.app.base.ViewExtensions;
import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.model.UserProfile;
import com.velmeren.shared.app.model.expert.ExpertExtensions;
import com.velmeren.shared.app.model.expert.expertNewModels.AvailabilityType;
import com.velmeren.shared.app.model.expert.expertNewModels.MultimediaProfileExtensions;
import com.velmeren.shared.app.model.expert.expertNewModels.ProductItemExtensions;
import com.velmeren.shared.app.model.expert.expertNewModels.ProductType;
import com.velmeren.shared.app.model.expert.expertNewModels.ProductsItem;
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails;
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.AdviceArea;
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.AdviceMethod;
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.ListingDetail;
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.MultimediaProfile;
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.MultimediaType;
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.PersonalNote;
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.ReviewContent;
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList;
import com.velmeren.shared.app.model.qmailModels.ContentItem;
import com.velmeren.shared.app.model.qmailModels.Sender;
import com.velmeren.shared.app.network.AccengageParameterReceiver;
import com.velmeren.shared.app.network.BelrozoClient;
import com.velmeren.shared.app.network.favorite.FavoriteRequest;
import com.velmeren.shared.app.networking.ShareHelper;
import com.velmeren.shared.app.presenters.ExpertDetailsPresenter;
import com.velmeren.shared.app.ui.expertCall.ExpertCallFragment;
import com.velmeren.shared.app.ui.expertCallback.ExpertCallbackFragment;
import com.velmeren.shared.app.ui.expertDetails.audio_profile.MediaPlayerModel;
import com.velmeren.shared.app.ui.expertDetails.audio_profile.MediaPlayerUtils;
import com.velmeren.shared.app.ui.expertDetails.presenter.ExpertAlternatePresenter;
import com.velmeren.shared.app.ui.expertDetails.presenter.ExpertEmptyPresenter;
import com.velmeren.shared.app.ui.expertDetails.presenter.ExpertHeaderPresenter;
import com.velmeren.shared.app.ui.expertDetails.presenter.ExpertProfileAudioPlayerPresenter;
import com.velmeren.shared.app.ui.expertDetails.presenter.ExpertProfileCallsRatingZodiacPresenter;
import com.velmeren.shared.app.ui.expertDetails.presenter.ExpertProfileDescriptionLabelPresenter;
import com.velmeren.shared.app.ui.expertDetails.presenter.ExpertProfileExpandableNotesPresenter;
import com.velmeren.shared.app.ui.expertDetails.presenter.ExpertProfileLabelPresenter;
import com.velmeren.shared.app.ui.expertDetails.presenter.ExpertProfileMethodAndAreaPresenter;
import com.velmeren.shared.app.ui.expertDetails.presenter.ExpertProfileNotesPresenter;
import com.velmeren.shared.app.ui.expertDetails.presenter.ExpertProfileVideoPlayerPresenter;
import com.velmeren.shared.app.ui.expertDetails.presenter.ExpertRatingsPresenter;
import com.velmeren.shared.app.ui.expertDetails.presenter.ExpertReviewPresenter;
import com.velmeren.shared.app.ui.expertDetails.presenter.actions.ActionButtonClick;
import com.velmeren.shared.app.ui.expertDetails.presenter.actions.ActionButtonsFragment;
import com.velmeren.shared.app.ui.expertDetails.presenter.actions.ActionTypes;
import com.velmeren.shared.app.ui.expertDetails.presenter.actions.ExpertDetailsActionsViewHelper;
import com.velmeren.shared.app.ui.expertDetails.presenter.actions.ExpertProfileActionsPresenter;
import com.velmeren.shared.app.ui.helper.ViewHelper;
import com.velmeren.shared.app.ui.login.LoginFragment;
import com.velmeren.shared.app.ui.provider.FragmentProvider;
import com.velmeren.shared.app.ui.qmail.list.ColumnType;
import com.velmeren.shared.app.views.ExpertDetailsView;
import com.common.android.utils.logging.Logger;
import com.common.android.utils.ui.components.StarsView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.thecircle.R;

import common.android.utils.PermissionUtils;
import common.android.utils.StringFormatter;
import common.android.utils.analytics.AdjustHelper;
import common.android.utils.analytics.EventTracker;
import common.android.utils.events.BusEvents;
import common.android.utils.events.RxBus;
import common.android.utils.helpers.ShareButtonHelper;
import common.android.utils.localization.Localization;
import common.android.utils.ui.DialogFactory;
import common.android.utils.ui.ImageExtensions;
import common.android.utils.ui.ScreenUtils;
import common.android.utils.ui.TimeDateUtils;
import common.android.utils.ui.components.CustomDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import net.kibotu.android.recyclerviewpresenter.OnItemClickListener;

import org.jetbrains.annotations.NotNull;

/**
 * Fields used here but not declared here (expertDetails, listingNo, expertName, rootView,
 * isVisible) come from the superclass chain. The SuccessHandler interface lets the login dialog
 * call back into onSuccess, which refreshes the favorite icon after a sign-in.
 */
public class DetailedExpertFragment extends DetailedExpertFragmentBase implements ExpertDetailsView, DialogFactory.SuccessHandler, ShareButtonHelper {

    public static final String TAG = DetailedExpertFragment.class.getSimpleName();

    private static final int ALPHA_ANIMATIONS_DURATION = 200;
    /**
     * Argument key read in onViewCreated. When it is true, updateExpertDetails leaves out the
     * recommendation label and the alternate-experts row.
     */
    public static final String FAVORITE_DETAIL = "FAVORITE_DETAIL";
    /**
     * Argument key read in onViewCreated only while expertDetails is still null. It sets
     * isSearchResult, which lets updateViews, onPause and shareButtonClick go on even when the
     * display name differs from getTitle().
     */
    public static final String SEARCH_DETAIL = "SEARCH_DETAIL";
    private static final float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.1f;

    @BindView(R.id.mainToolbar) Toolbar mToolbar;
    @BindView(R.id.expertDetailsRecyclerView) public RecyclerView recyclerView;
    /**
     * Footer that holds the action-button child fragment. hideToolbars pushes it off-screen, and
     * handleToolbarTitleVisibility slides it back in or out together with the toolbar.
     */
    @BindView(R.id.footerViewLayout) LinearLayoutCompat mFooterView;
    // Toolbar cells //
    @BindView(R.id.toolbarPromotionHeader) TextView promotionHeader;
    @BindView(R.id.toolbarExpertFavoriteIcon) ImageView toolBarFavoriteIcon;

    @BindView(R.id.toolbarExpertImg) ImageView toolBarExpertImage;
    @BindView(R.id.toolbarExpertRatingAverage) StarsView toolBarStarsAverage;
    @BindView(R.id.toolbarExpertRatingCount) TextView toolBarTextAverage;

    /**
     * Must be set before onViewCreated, because setPresenter and the fetch calls dereference it
     * without a null check.
     */
    ExpertDetailsPresenter mExpertDetailsPresenter;
    MediaPlayerModel mMediaPlayerModel;
    RxBus mEventBus;

    @BindView(R.id.promotionText) TextView promotionTextLabel;
    @BindView(R.id.expertDetailAvailableIcon) ImageView availableIcon;
    @BindView(R.id.progressBar) ProgressBar progressBar;

    /**
     * Only use in this class is the cached expert list that fills the recommendations row.
     */
    ILocalUser localUser = LocalUser.getInstance();
    /**
     * Filled in onViewCreated from the stored user profile; left false when no profile is stored.
     */
    private boolean gratisCall = false;
    private boolean isFavoriteListParent = false;
    /**
     * Chooses the delayed action: true means the call flow runs, false means the favorite toggle
     * runs.
     */
    boolean callOrFavorite;
    /**
     * Armed in setArguments only for signed-in users. onViewCreated clears it before acting, so
     * the delayed action runs at most once per setArguments.
     */
    boolean delayedAction;

    /**
     * RecyclerViewPresenter variables: adapter + layoutManager
     */
    private DetailsAdapter adapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Counts the rows added before the overall ratings row on the first build only. For example,
     * rows 0–2 give 3 and the rating label at index 3 gives 4, so the ratings row sits at index 4
     * and scrollRunnable targets 5. It is reset to 0 only when the adapter is created.
     */
    private int mRatingPos;

    /**
     * Used for player
     */
    private int mMediaPlayerPosition;
    /**
     * Own instance when this fragment has no parent fragment. Otherwise onResume takes the pager's
     * shared player, and this fragment never resets or releases it.
     */
    private MediaPlayer mMediaPlayer;
    private WeakReference<MediaPlayer> mWeakReferenceMediaPlayer;

    Boolean startedExpertDetailsFromPushNotification = false;
    boolean isSearchResult = false;

    /**
     * Posted by onRatingViewClicked after its smooth scroll. It skips the jump when recyclerView
     * is null by the time it runs.
     */
    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(mRatingPos + 1);
            }
        }
    };

    /**
     * Duration in ms captured in onPrepared. A value of 0 or less makes the UI updaters ask the
     * player for the duration instead.
     */
    private int mDuration = 0;
    /**
     * Set by a play tap. onPrepared and initPlayer start playback only while it is set and then
     * clear it, so preparing the track without a tap loads it but stays silent.
     */
    private boolean mMpButtonPlayPressed = false;
    /**
     * Set true in onPrepared. It gates getDuration and both UI updaters, because MediaPlayer only
     * reports a valid duration once prepared.
     */
    private boolean mMpPrepared = false;
    /**
     * Holds the 100 ms UI ticker that startUpdatePlayerUI creates and stopUpdatePlayerUI disposes.
     */
    private Disposable mDisposable;
    /**
     * Holds the RxBus subscription. It is replaced on each resume and disposed on pause.
     */
    private Disposable mBusDisposable;
    /**
     * Starts true, so the first time the list sits at its top the toolbar and footer slide out.
     * handleToolbarTitleVisibility uses it to skip animating on every scroll event.
     */
    private boolean mIsTheTitleVisible = true;

    /**
     * Parses the navigation arguments before the view exists. The parcelable under
     * "ContentItemForList" replaces expertDetails only when the flag keyed by
     * AccengageParameterReceiver.TAG is set. Precondition: arguments is non-null, since the
     * delayed-action block reads it outside the try.
     */
    @Override
    public void setArguments(Bundle arguments) {
        super.setArguments(arguments);
        delayedAction = false;
        // Any exception while reading the bundled item is handed to
        // Extensions.toCrashlyticsAndLogout instead of propagating, and the rest of the method
        // still runs.
        try {
            ContentItemForDetails contentItemForDetails = arguments.getParcelable("ContentItemForList");
            listingNo = arguments.getString("LISTING_NO");

            if (contentItemForDetails != null && arguments.getBoolean(AccengageParameterReceiver.TAG)) {
                expertDetails = contentItemForDetails;
                setHasNotificationToExpertDetails();
                startedExpertDetailsFromPushNotification = true;
                LocalUser.expertDetailTitle = null;
            }
        } catch (Exception e) {
            Extensions.toCrashlyticsAndLogout(e);
        }
        // getArguments returns the bundle just passed to super.setArguments. expertName becomes
        // null when the "EXPERT_NAME" key is missing.
        if (getArguments() != null) {
            expertName = getArguments().getString("EXPERT_NAME", null);
        }

        // Guests never arm a delayed action. The listing number falls back to the bundled item
        // first and then to LocalUser.currentExpert, and an existing listingNo is kept.
        if (arguments.getBoolean("DelayedAction") && !LocalUser.isInGuestMode()) {
            callOrFavorite = arguments.getBoolean("CallAction");
            delayedAction = true;
            ContentItemForDetails contentItemForDetails = arguments.getParcelable("ContentItemForList");
            if (contentItemForDetails == null) {
                if (LocalUser.currentExpert != null) {
                    contentItemForDetails = LocalUser.currentExpert;
                }
            }
            if (contentItemForDetails != null) {
                if (listingNo == null) {
                    listingNo = contentItemForDetails.getListingNo();
                }
            }
        }
    }

    /**
     * Sends one analytics event each time the fragment attaches, before any data is loaded.
     */
    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        EventTracker.getInstance().track(
                getString(R.string.gA_Screen_Name_Expert_Details),
                getString(R.string.gA_Category_OnClick),
                getString(R.string.gA_Event_Done),
                getString(R.string.gA_Screen_Name_Expert_Details_Image));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must happen in onCreate so that injected members exist before onViewCreated
        // uses the presenter.
        super.onCreate(savedInstanceState);
        getComponent(ApplicationComponent.class).inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order matters here: the presenter's view is set first, because the fetch below reports
        // back through it. The delayed action runs last, after gratisCall and isFavoriteListParent
        // are known. When expertDetails arrived with the arguments and listingNo is known, the
        // fetch starts at once, using the call product's parent group or 0 when there is none.
        super.onViewCreated(view, savedInstanceState);
        setPresenter();
        if (getArguments() != null) {
            if (expertDetails == null) {
                isSearchResult = getArguments().getBoolean(SEARCH_DETAIL, false);
            } else {
                if (listingNo != null) {
                    ProductsItem productsItem = ExpertExtensions.getCallProduct(expertDetails);
                    mExpertDetailsPresenter.fetchExpertDetails(listingNo, (productsItem != null && productsItem.getProductTypeParentGroup() != null ? productsItem.getProductTypeParentGroup() : 0));
                }
            }
            isFavoriteListParent = getArguments().getBoolean(FAVORITE_DETAIL);
        }

        UserProfile profile = LocalUser.getUserProfile();
        if (profile != null) setGratisCall(profile.getGratisCall());
        // The flag is cleared before acting, so a re-entrant onViewCreated cannot repeat the call
        // or favorite action.
        if (delayedAction) {
            delayedAction = false;
            if (callOrFavorite) {
                callButtonClickListener();
            } else {
                onFavoriteActionClick();
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_detailed_expert;
    }

    /**
     * initViewPager reattaches the adapter and scroll listener on every start, mirroring onStop,
     * which detaches them. The spinner shows until a load callback hides it.
     */
    @Override
    public void onStart() {
        super.onStart();
        initViewPager();
        showLoadingIndicator(true);
    }

    /**
     * Refetches on every resume. With a non-empty listingNo it prefills and then fetches with the
     * CALL product's parent group, which is 0 when that product or its group is absent. Otherwise
     * it uses expertDetails.getListingNo() and refreshes the favorite icon. When neither is
     * available, nothing is fetched.
     */
    @Override
    public void onResume() {
        if (listingNo != null && !listingNo.isEmpty()) {
            mExpertDetailsPresenter.prefillExpert(listingNo);

            int parentGroup = 0;
            if (expertDetails != null) {
                ProductsItem productsItem = ProductItemExtensions.findProduct(expertDetails.getProducts(), ProductType.CALL);
                if (productsItem != null && productsItem.getProductTypeParentGroup() != null) {
                    parentGroup = productsItem.getProductTypeParentGroup();
                }
            }
            mExpertDetailsPresenter.fetchExpertDetails(listingNo, parentGroup);
        } else {
            if (expertDetails != null && expertDetails.getListingNo() != null) {
                ProductsItem item = ProductItemExtensions.findProduct(expertDetails.getProducts(), ProductType.CALL);
                mExpertDetailsPresenter.fetchExpertDetails(expertDetails.getListingNo(), item != null && item.getProductTypeParentGroup() != null ? item.getProductTypeParentGroup() : 0);
                updateFavoriteImage();
            }
        }

        // Without a parent fragment the player is created once and kept across resumes; onStop
        // resets it and onDestroy releases it.
        if (getParentFragment() == null) {
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
            }
        } else {
            // Inside a parent, the player is taken from ExpertDetailsPagerFragment.mMediaPlayer
            // through a weak reference, which onStop clears.
            mWeakReferenceMediaPlayer = new WeakReference<>(ExpertDetailsPagerFragment.mMediaPlayer);

            mMediaPlayer = mWeakReferenceMediaPlayer.get();
        }
        super.onResume();
        // The old subscription is disposed before a new one is made, so bus events are handled
        // once even when resume runs twice.
        autoUnsubBus();
        subscribeBus();
        updateViews();
        updateActionBar();
        changeSearchBarVisibility(false);

        // The host activity's own app bar is hidden while this screen shows, because the fragment
        // supplies its own sliding toolbar.
        if (requireActivity().findViewById(R.id.appbar) != null) {
            requireActivity().findViewById(R.id.appbar).setVisibility(View.GONE);
        }

        // Rebinds all rows, for example to reflect favorite or player state that changed while the
        // fragment was paused.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The UI ticker stops and STOP_PLAYER is sent before the bus is unsubscribed. The search bar
     * comes back, and the pending play tap is dropped, only when a profile with favorite listings
     * and expertDetails exist and the page title matches the display name or the page came from
     * search.
     */
    @Override
    public void onPause() {
        stopUpdatePlayerUI();
        mEventBus.send(BusEvents.STOP_PLAYER);
        super.onPause();
        autoUnsubBus();

        UserProfile profile = LocalUser.getUserProfile();
        if (profile == null) return;
        if (expertDetails == null) return;
        if (profile.getFavoriteListings() == null) return;
        if (!Objects.equals(expertDetails.getDisplayName(), getTitle())) {
            if (!isSearchResult) {
                return;
            }
        }

        changeSearchBarVisibility(true);
        mMpButtonPlayPressed = false;
    }

    /**
     * Detaches the scroll listener and adapter, so onStart must reattach them. An owned player is
     * reset to idle but kept, while a borrowed one is left alone. The presenter's onDestroy runs
     * on every stop.
     */
    @Override
    public void onStop() {
        super.onStop();
        recyclerView.removeOnScrollListener(mScrollListener);
        recyclerView.setAdapter(null);
        if (getParentFragment() == null) {
            if (mMediaPlayer != null) {
                mMediaPlayer.reset();
            }
        }
        if (mWeakReferenceMediaPlayer != null) {
            mWeakReferenceMediaPlayer.clear();
        }
        mExpertDetailsPresenter.onDestroy();
    }

    /**
     * Only an owned player is released. A player borrowed from the pager stays with the pager.
     */
    @Override
    public void onDestroy() {
        if (getParentFragment() == null && mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected BelrozoClient<?>[] getClients() {
        // Returns an empty array, so the base class receives no network clients from this
        // fragment.
        return new BelrozoClient[0];
    }

    @Override
    public boolean shouldLockMenu() {
        return true;
    }

    @Override
    public void localize() { }

    public void setGratisCall(boolean bool) {
        this.gratisCall = bool;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateViews();
    }

    /**
     * Returns an empty string instead of null. Several methods go on only when
     * expertDetails.getDisplayName() equals this value or isSearchResult is set.
     */
    @Override
    public String getTitle() {
        if (expertName == null) return "";
        return expertName;
    }

    @Override
    public String getScreenName() {
        // Returns an empty string while the fragment is detached, because there is no Context to
        // resolve the string resource.
        return getContext() == null ? "" : getContext().getString(R.string.gA_Screen_Name_Expert_Details);
    }

    /**
     * Private methods
     */
    private void setPresenter() {
        mExpertDetailsPresenter.setView(this);
    }

    /**
     * The adapter is created once and survives stop/start, and mRatingPos and mMediaPlayerPosition
     * are reset only together with it because they index its rows. The click listener and layout
     * manager are renewed on each call. Change animations are switched off so that the frequent
     * update calls rebind rows in place without a crossfade.
     */
    private void initViewPager() {
        if (expertDetails != null) {
            updateExpertImage(expertDetails.getPhoto(), expertDetails.getFacePosition());
        }
        if (adapter == null) {
            adapter = new DetailsAdapter();
            mRatingPos = 0;
            mMediaPlayerPosition = 0;
        }
        adapter.setOnItemClickListener(createOnItemClickListener());
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(mScrollListener);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    /**
     * Wraps doClickAction so that the adapter passes each click's item, view and position straight
     * through.
     */
    private OnItemClickListener<Object> createOnItemClickListener() {
        return (itemClickListener, view, position) -> {
            doClickAction(itemClickListener, view, position);
        };
    }

    /**
     * Dispatches on the id of the clicked child view. When no view is supplied, only position 1
     * does anything, and it is treated as a ratings tap.
     */
    private void doClickAction(Object item, View view, int position) {
        if (view != null) {
            switch (view.getId()) {
                case R.id.expert_favorite_icon:
                    onFavoriteActionClick();
                    break;
                case R.id.expert_notifications_icon:
                    onNotificationActionClick();
                    break;
                case R.id.ratingsView:
                    onRatingViewClicked();
                    break;
                // Both the play layout and the play button toggle playback. The pressed flag is
                // set first, so if the track still has to be prepared, onPrepared starts it once
                // it is ready.
                case R.id.expert_btnplay_layout:
                case R.id.expert_btnplay_audio_player:
                    mMpButtonPlayPressed = true;
                    if (mMediaPlayer.isPlaying()) {
                        performOnPause();
                    } else {
                        performOnPlay();
                    }
                    break;
                // When the notes row reports that it was collapsed, the list scrolls back to three
                // rows above it, clamped at 0. For example, position 7 scrolls to 4 and position 2
                // scrolls to 0.
                case R.id.expandable_btn_show_more:
                    if (item instanceof String) {
                        if (item.equals(ExpertProfileExpandableNotesPresenter.ExpandableTypes.COLLAPSED.name())) {
                            recyclerView.smoothScrollToPosition(Math.max(position - 3, 0));
                        }
                    }
                    break;
                case R.id.rowActionsButton:
                    handleActionButtonClick();
                    break;
                default:
                    break;
            }
        } else {
            if (position == 1) {
                onRatingViewClicked();
            }
        }
    }

    /**
     * The action is not passed in; it is read from the host activity's intent extra keyed by the
     * simple name of ActionTypes, which actionButtonClick writes first. It returns quietly when
     * there is no activity, no intent or no extra.
     */
    private void handleActionButtonClick() {
        if (getLifecycleActivity() == null || getLifecycleActivity().getIntent() == null) return;
        String actionType = getLifecycleActivity().getIntent().getStringExtra(ActionTypes.class.getSimpleName());
        if (actionType == null) {
            return;
        }
        // Upper-casing under a Turkish locale turns "i" into "İ", so the replace maps it back; for
        // example "timed" becomes "TİMED" and then "TIMED". valueOf throws
        // IllegalArgumentException for any text that is not an ActionTypes name.
        ActionTypes actionButton = ActionTypes.valueOf(actionType.toUpperCase().replace("İ", "I"));
        switch (actionButton) {
            case CALL:
                callButtonClickListener();
                break;
            case TIMED:
                timedButtonClickListener();
                break;
            case CHAT:
                // Chat goes on only when the expert actually offers a chat product.
                if (expertDetails != null) {
                    if (ExpertDetailsActionsViewHelper.findAndGetSpecificProduct(expertDetails, ActionTypes.CHAT) != null) {
                        chatButtonClickListener();
                    }
                }
                break;
            case MAIL:
                mailButtonClickListener();
                break;
            default:
                break;
        }
    }

    /**
     * Shows or hides the toolbar and footer while the list is scrolled
     */
    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Runs on every scroll step. The non-forced call only animates when the first visible
            // row crosses between index 0 and a later row.
            handleToolbarTitleVisibility(false);
        }
    };

    /**
     * Shows the loading indicator and tracks the profile visit
     */
    public void updateViews() {
        // Called on resume and on hidden changes, so the profile-visit event can be sent more than
        // once. It returns without doing anything when the expert or its listing number is
        // missing. The spinner is shown even when the title check then stops the tracking.
        if (expertDetails == null || expertDetails.getListingNo() == null) return;
        showLoadingIndicator(true);
        if (!Objects.equals(expertDetails.getDisplayName(), getTitle())) {
            if (!isSearchResult) {
                return;
            }
        }
        AdjustHelper.trackEventWithToken(getString(R.string.ScreenVisit_ReaderProfile));
    }

    private void showLoadingIndicator(boolean isShowing) {
        // Null check because the view may not be bound yet, or already unbound, when a load
        // callback arrives.
        if (progressBar != null) {
            progressBar.setVisibility(isShowing ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Handles clicks on the action buttons of the bottom bar, i.e. call button, timed and etc.
     */
    private ActionButtonClick actionButtonClick = (view, item, actionType) -> {
        // Stores the product type in the activity intent, then reuses the shared dispatcher, which
        // reads it back. The rowActionsButton row therefore repeats whichever action was stored
        // last.
        ExpertDetailsActionsViewHelper.setActionButtonIntentVal(view.getContext(), actionType.getProductType());
        handleActionButtonClick();
    };

    /**
     * The footer buttons live in a child fragment at R.id.footerView. Nothing happens when it is
     * not attached yet.
     */
    private void initBottomBar(ContentItemForDetails expertDetails) {
        ActionButtonsFragment fragment = (ActionButtonsFragment) getChildFragmentManager().findFragmentById(R.id.footerView);
        if (fragment != null) {
            fragment.initActionElements(expertDetails, actionButtonClick, false);
        }
    }

    private void setPriceAndPromotion() {
        if (expertDetails == null) return;
    }

    @Override
    public void setFonts() {
        ViewExtensions.setFont(toolBarTextAverage, FontType.REGULAR_AUTO_SPECIAL.getFont());
        ViewExtensions.setFont(promotionTextLabel, FontType.MEDIUM_AUTO_SPECIAL.getFont());
        ViewExtensions.setFont(promotionHeader, FontType.MEDIUM_AUTO_SPECIAL.getFont());
    }

    private void updateAvailabilityViews(AvailabilityType ready) {
        // Maps the call product's availability to the matching status drawable.
        availableIcon.setImageDrawable(ViewHelper.getDrawableForCallAvailability(ready));
    }

    /**
     * Tracks the green call button. After that, like the timed, mail and chat listeners below, it
     * sends guests to the login dialog and signed-in users straight to the target.
     */
    void callButtonClickListener() {
        AdjustHelper.trackEvent(getString(R.string.expertDetailsFragmentGreenCallButtonPressed));
        if (LocalUser.isInGuestMode()) {
            sendToLoginPage(ActionTypes.CALL);
        } else {
            navigateToSpecificFragment(ActionTypes.CALL);
        }
    }

    void timedButtonClickListener() {
        if (LocalUser.isInGuestMode()) {
            sendToLoginPage(ActionTypes.TIMED);
        } else {
            navigateToSpecificFragment(ActionTypes.TIMED);
        }
    }

    void mailButtonClickListener() {
        if (LocalUser.isInGuestMode()) {
            sendToLoginPage(ActionTypes.MAIL);
        } else {
            navigateToSpecificFragment(ActionTypes.MAIL);
        }
    }

    void chatButtonClickListener() {
        if (LocalUser.isInGuestMode()) {
            sendToLoginPage(ActionTypes.CHAT);
        } else {
            navigateToSpecificFragment(ActionTypes.CHAT);
        }
    }

    /**
     * The pending action is stored in LocalUser before the expertDetails check, so it is kept even
     * when no dialog opens. The dialog receives a callback that navigates with the same action.
     */
    private void sendToLoginPage(ActionTypes actionButton) {
        // Prevent the LoginFragment showing twice
        if (currentFragment() instanceof LoginFragment) {
            Logger.v(tag(), "Login fragment call dialog!");
            return;
        }

        LocalUser.actionButton = actionButton;

        if (expertDetails == null) return;
        CustomDialog loginFragmentDialog = DialogFactory.createLoginDialog(() -> {
            navigateToSpecificFragment(actionButton);
        }, expertDetails.getListingNo(), true);
        loginFragmentDialog.show();
    }

    /**
     * Does nothing without expertDetails. CALL needs a call product with a parent group. CHAT
     * needs a chat product with a parent group whose availability is not the NOT_AVAILABLE status.
     */
    public void navigateToSpecificFragment(ActionTypes actionButton) {
        if (expertDetails == null) return;
        Logger.v(tag(), "[navigateToSpecificFragment]");

        switch (actionButton) {
            case CALL:
                ProductsItem productsItem = ExpertExtensions.getCallProduct(expertDetails);
                if (productsItem != null && productsItem.getProductTypeParentGroup() != null) {
                    openExpertCallOrCallback();
                }
                break;
            case TIMED:
                showTimedFragment();
                break;
            case MAIL:
                showCreateNewMailFragment();
                break;
            case CHAT:
                ProductsItem chatsItem = ExpertExtensions.getChatProduct(expertDetails);
                if (chatsItem != null && chatsItem.getProductTypeParentGroup() != null) {
                    if (chatsItem.getAvailability().equals(AvailabilityType.NOT_AVAILABLE.getStatus())) {
                        return;
                    }
                    FragmentProvider.showStartChatFragment((GeneralBaseActivity) getLifecycleActivity(), expertDetails.getListingNo());
                }
                break;
            default:
                break;
        }
    }

    private void showTimedFragment() {
    }

    /**
     * Builds a draft mail in the inbox folder, flagged as created from the details page, with the
     * expert's generated id as sender member id. The member id is left unset when expertDetails is
     * null.
     */
    private void showCreateNewMailFragment() {
        ContentItem contentItem = new ContentItem();
        contentItem.setFolder(ColumnType.INBOX.getFolderName());
        contentItem.setCreatedFromDetaledPage(true);
        Sender sender = new Sender();
        if (expertDetails != null) {
            sender.setMemberId(ExpertExtensions.generateExpertId(expertDetails));
        }
        contentItem.setSender(sender);
        FragmentProvider.showCreateDetailsFragment((GeneralBaseActivity) getLifecycleActivity(), contentItem, true);
    }

    /**
     * Runs only while the fragment is added. Exactly the AVAILABLE status of the call product
     * opens the live call screen; any other status opens the callback screen.
     */
    public void openExpertCallOrCallback() {
        if (isAdded()) {
            if (expertDetails == null) return;
            ProductsItem callProduct = ExpertExtensions.getCallProduct(expertDetails);
            if (callProduct == null) return;
            if (callProduct.getAvailability().equals(AvailabilityType.AVAILABLE.getStatus())) {
                navigateToExpertCallFragment();
            } else {
                navigateToExpertCallbackFragment();
            }
        }
    }

    /**
     * Passes the expert and its listing number under the keys that setArguments reads, and adds
     * the new fragment to the back stack. Navigation errors are only logged.
     */
    public void navigateToExpertCallbackFragment() {
        GeneralBaseExpertCallFragment callbackFragment = new ExpertCallbackFragment();
        Bundle arguments = new Bundle();
        if (expertDetails != null) {
            arguments.putParcelable("ContentItemForList", expertDetails);
            arguments.putString("LISTING_NO", String.valueOf(expertDetails.getListingNo()));
        }
        callbackFragment.setArguments(arguments);
        try {
            changeFragmentByAddingToBackstack(requireActivity(), callbackFragment);
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
    }

    public void navigateToExpertCallFragment() {
        GeneralBaseExpertCallFragment expertCallFragment = new ExpertCallFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("ContentItemForList", expertDetails);
        // Prefers the fragment's listingNo over the expert's own listing number. String.valueOf
        // turns a null from both sources into the text "null".
        arguments.putString("LISTING_NO", String.valueOf(listingNo != null ? listingNo : (expertDetails != null ? expertDetails.getListingNo() : null)));
        expertCallFragment.setArguments(arguments);
        try {
            changeFragmentByAddingToBackstack(requireActivity(), expertCallFragment);
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
    }

    private void setHasNotificationToExpertDetails() {
        if (expertDetails != null) {
            expertDetails.setHasNotification(expertDetails.getHasNotification());
        }
    }

    // region ExpertDetailView methods
    @Override
    public void onExpertLoaded(ContentItemForDetails expert) {
        // expertDetails is replaced before the isAdded check, so the data is kept even when the
        // views cannot be touched. The final forced call snaps the toolbar and footer, with zero
        // duration, to the state that matches the current scroll position, after
        // updateExpertDetails hid them.
        showLoadingIndicator(false);
        expertDetails = expert;
        setHasNotificationToExpertDetails();
        if (!isAdded()) return;
        updateActionBar();
        ProductsItem productsItem = ExpertExtensions.getCallProduct(expertDetails);
        if (productsItem != null) {
            AvailabilityType ready = productsItem.whatIsAvailability(productsItem.getAvailability());
            updateAvailabilityViews(ready);
        }
        setPriceAndPromotion();
        updateExpertDetails(); // updates the layout which is under the action bar
        updateFavoriteImage(); // updates the favorite image inside the layout under the action bar
        handleToolbarTitleVisibility(true);
    }

    @Override
    public void onExpertFailedToLoad(Exception error) {
        showLoadingIndicator(false);
        error.printStackTrace();
        Extensions.toCrashlyticsAndLogout(error);
        onBackPressed();
    }

    @Override
    public void onExpertDetailsLoaded(ContentItemForDetails expertDetails) {
        showLoadingIndicator(false);
        this.expertDetails = expertDetails;
        setHasNotificationToExpertDetails();
    }

    @Override
    public void onExpertDetailsFailedToLoad(Throwable error) {
        showLoadingIndicator(false);
        error.printStackTrace();
        Extensions.toCrashlyticsAndLogout(error);
    }

    /**
     * Rows 0–2 (header, actions, calls/rating/zodiac) are added on the first call and updated in
     * place afterwards. Every other section is added only while callExpertFirstTime holds, so
     * repeated loads never duplicate sections. All optional sections are skipped for items flagged
     * getModifiedFromExpertList.
     */
    private void updateExpertDetails() {
        if (expertDetails == null) return;

        updateExpertImage(expertDetails.getPhoto(), expertDetails.getFacePosition());

        if (expertDetails.getRatingAverage() != null && expertDetails.getRatingAverage().getRatingValue() != null) {
            toolBarTextAverage.setText(ExpertExtensions.generateRating(expertDetails));
            toolBarStarsAverage.setRating(expertDetails.getRatingAverage().getRatingValue().floatValue());
        }

        ExpertDetailsActionsViewHelper.showPromotionBannerByExpert(promotionTextLabel, expertDetails, R.color.promotion);


        // An empty adapter means the three fixed rows still have to be created; otherwise indices
        // 0–2 already hold them and are updated.
        boolean notCreatedYet = adapter.getItemCount() == 0;

        if (notCreatedYet) {
            adapter.add(expertDetails, ExpertHeaderPresenter.class);
            mRatingPos++;
        } else {
            adapter.update(0, expertDetails);
        }

        if (notCreatedYet) {
            adapter.add(expertDetails, ExpertProfileActionsPresenter.class);
            mRatingPos++;
        } else {
            adapter.update(1, expertDetails);
        }

        initBottomBar(expertDetails);

        // Toolbar and footer are pushed off-screen right after the footer buttons are set up.
        // onExpertLoaded brings them back according to the scroll position.
        hideToolbars();

        if (notCreatedYet) {
            adapter.add(expertDetails, ExpertProfileCallsRatingZodiacPresenter.class);
            mRatingPos++;
        } else {
            adapter.update(2, expertDetails);
        }

        if (!expertDetails.getModifiedFromExpertList()) {

            // True only when the adapter holds just the three fixed rows, which is the first
            // build.
            boolean callExpertFirstTime = adapter.getItemCount() <= 3;
            ListingDetail listingDetail = expertDetails.getListingDetail();

            if (listingDetail != null) {
                if (expertDetails.getListingDetail().getPersonalNote() != null) {
                    PersonalNote personalNote = listingDetail.getPersonalNote();
                    // The personal note appears only with non-empty text and a timestamp of more
                    // than 12 digits; a 13-digit value passes and a 10-digit value does not. It
                    // adds a date row and a text row.
                    if (personalNote != null && personalNote.getText() != null && personalNote.getTextTimestamp() != null && callExpertFirstTime && !TextUtils.isEmpty(personalNote.getText()) && String.valueOf(personalNote.getTextTimestamp()).length() > 12) {
                        adapter.add(TimeDateUtils.INSTANCE.generateDateTimeExpertDetail(personalNote.getTextTimestamp()), ExpertProfileNotesPresenter.class);
                        mRatingPos++;

                        adapter.add(personalNote.getText(), ExpertProfileDescriptionLabelPresenter.class);
                        mRatingPos++;
                    }
                }
            }

            // The "about me" label and text, plus the expandable HTML description converted to
            // plain text, appear only when listingDetail exists and the title description is
            // non-empty.
            if (listingDetail != null && expertDetails.getTitleDescription() != null && !expertDetails.getTitleDescription().isEmpty()) {

                if (callExpertFirstTime) {
                    adapter.add(Localization.getString(R.string.expert_detail_header_title_about_me), ExpertProfileLabelPresenter.class);
                    mRatingPos++;

                    adapter.add(expertDetails == null ? "" : expertDetails.getTitleDescription(), ExpertProfileDescriptionLabelPresenter.class);
                    mRatingPos++;
                }

                if (callExpertFirstTime) {
                    String description = StringFormatter.convertHtmlToString(listingDetail.getDescription());
                    adapter.add(description, ExpertProfileExpandableNotesPresenter.class);
                    mRatingPos++;
                }
            }


            // The video section needs a VIDEO profile with a URL and adds a label row plus a
            // player row.
            MultimediaProfile multimediaProfile = ExpertExtensions.findMultimediaProfile(this.expertDetails, MultimediaType.VIDEO);
            if (multimediaProfile != null && multimediaProfile.getUrl() != null && callExpertFirstTime) {
                adapter.add(Localization.getString(R.string.expert_list_video_profile_header), ExpertProfileLabelPresenter.class);
                mRatingPos++;

                adapter.add(multimediaProfile.getUrl(), ExpertProfileVideoPlayerPresenter.class);
                mRatingPos++;
            }

            MultimediaProfile multimediaProfileAudio = ExpertExtensions.findMultimediaProfile(this.expertDetails, MultimediaType.AUDIO);
            if (multimediaProfileAudio != null && multimediaProfileAudio.getUrl() != null && callExpertFirstTime) {

                adapter.add(Localization.getString(R.string.expert_list_audio_profile), ExpertProfileLabelPresenter.class);
                mRatingPos++;
                // Recorded after the label and before the player row, so it equals the player
                // row's index. For example, with 8 rows present the label becomes index 8,
                // mMediaPlayerPosition is 9 and the player row lands at 9.
                mMediaPlayerPosition = adapter.getItemCount();

                int duration = multimediaProfileAudio.getDuration() != null ? multimediaProfileAudio.getDuration() : 0;
                // The row starts from the player's live state, so a track that is already playing
                // or paused shows its real position. This requires mMediaPlayer, set in onResume,
                // to be non-null.
                MediaPlayerModel model = new MediaPlayerModel(mMediaPlayer.isPlaying(), duration, mMediaPlayer.getCurrentPosition(), MediaPlayerUtils.determinePlayerState(mMediaPlayer));
                adapter.add(model, ExpertProfileAudioPlayerPresenter.class);
                mRatingPos++;
            }

            // Advice areas and advice methods each get a label followed by one row per entry. An
            // empty or null list adds nothing.
            if (listingDetail != null && listingDetail.getAdviceAreas() != null && !listingDetail.getAdviceAreas().isEmpty()) {
                if (callExpertFirstTime) {
                    adapter.add(Localization.getString(R.string.expert_detail_header_title_advice_area), ExpertProfileLabelPresenter.class);
                    mRatingPos++;

                    for (AdviceArea adviceArea : listingDetail.getAdviceAreas()) {
                        adapter.add(adviceArea, ExpertProfileMethodAndAreaPresenter.class);
                        mRatingPos++;
                    }
                }
            }
            if (listingDetail != null && listingDetail.getAdviceMethods() != null && !listingDetail.getAdviceMethods().isEmpty()) {

                if (callExpertFirstTime) {
                    adapter.add(Localization.getString(R.string.expert_detail_header_title_advice_method), ExpertProfileLabelPresenter.class);
                    mRatingPos++;

                    for (AdviceMethod adviceMethod : listingDetail.getAdviceMethods()) {
                        adapter.add(adviceMethod, ExpertProfileMethodAndAreaPresenter.class);
                        mRatingPos++;
                    }
                }
            }


            // Recommendations come from the locally cached expert list and are omitted when the
            // screen was opened from favorites.
            if (!isFavoriteListParent) {
                if (callExpertFirstTime) {
                    adapter.add(Localization.getString(R.string.expert_detail_header_title_recommendation), ExpertProfileLabelPresenter.class);
                    mRatingPos++;

                    adapter.add(localUser.getCachedExpertContentItems(), ExpertAlternatePresenter.class);
                    mRatingPos++;
                }
            }

            // Expert Rating and Review
            if (callExpertFirstTime) {
                adapter.add(Localization.getString(R.string.expert_detail_label_overall_rating), ExpertProfileLabelPresenter.class);
                mRatingPos++;

                // The ratings row is not counted in mRatingPos, so mRatingPos ends up equal to
                // this row's index.
                adapter.add(expertDetails, ExpertRatingsPresenter.class);


                if (listingDetail != null && listingDetail.getRating() != null && listingDetail.getRating().getReviews() != null) {
                    if (listingDetail.getRating().getReviews().getContent() != null) {
                        if (!listingDetail.getRating().getReviews().getContent().isEmpty()) {
                            adapter.add(Localization.getString(R.string.expert_detail_ratings_header), ExpertProfileLabelPresenter.class);
                            for (ReviewContent review : listingDetail.getRating().getReviews().getContent()) {
                                adapter.add(review, ExpertReviewPresenter.class);
                            }
                        }
                    }
                }
            }

            // Little empty view for the end
            Object lastItem = adapter.get(adapter.getItemCount() - 1);
            // A trailing empty ReviewContent row gives the end of the list some spacing; it is
            // only added on the first build.
            if (callExpertFirstTime && !(lastItem instanceof ExpertEmptyPresenter)) {
                adapter.add(new ReviewContent(), ExpertEmptyPresenter.class);
            }
        }
        // The count passed is the size minus one; for example, with 20 rows the indices 0–18 are
        // notified.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount() - 1);
    }

    private void hideToolbars() {
        // Zero-duration moves of 1000 px take effect at once: the toolbar goes up and the footer
        // goes down, out of view.
        mToolbar.animate().translationY(-1000).setDuration(0).start();
        mFooterView.animate().translationY(1000).setDuration(0).start();
    }

    private void updateExpertImage(String urlStr, float facePosition) {
        // The face position is passed to the circular image loader, which uses it to place the
        // cropped photo.
        ImageExtensions.loadCircularImage(toolBarExpertImage, urlStr, facePosition);
    }

    /**
     * Stores the currency and the profile globally, then redraws the favorite icon from the
     * expert's current flag.
     */
    @Override
    public void onProfileLoaded(UserProfile userProfile) {
        LocalUser.setCurrency(userProfile.getCurrency());
        LocalUser.setUserProfile(userProfile);
        if (expertDetails != null) {
            setFavoriteIcon(expertDetails.isFavorite());
        }
    }

    @Override
    public void onProfileFailedToLoad(Exception error) {
        error.printStackTrace();
        Extensions.toCrashlyticsAndLogout(error);
    }
    // endregion ExpertDetailView methods

    @OnClick(R.id.toolbarExpertFavoriteIcon)
    public void onFavoriteActionClick() {
        // Toggles optimistically: the local favorite flag flips and the icon zooms out before the
        // presenter request. onFavoritesUpdated or onUpdateFavoriteFailed zooms it back in. Guests
        // get the login dialog instead.
        if (LocalUser.isInGuestMode()) {
            goToLogin();
        } else {
            if (expertDetails == null) return;
            hideOut();
            if (expertDetails.isFavorite()) {
                expertDetails.setFavorite(false);
                updateFavorite(FavoriteRequest.UpdateType.removeExpertNo);
                EventTracker.getInstance().track(
                        getString(R.string.gA_Screen_Name_Expert_Details),
                        getString(R.string.gA_Category_OnClick),
                        getString(R.string.gA_Event_Button_Touched),
                        getString(R.string.gA_Label_Favorite_Remove_Expert));
            } else {
                expertDetails.setFavorite(true);
                updateFavorite(FavoriteRequest.UpdateType.addExpertNo);
                EventTracker.getInstance().track(
                        getString(R.string.gA_Screen_Name_Expert_Details),
                        getString(R.string.gA_Category_OnClick),
                        getString(R.string.gA_Event_Button_Touched),
                        getString(R.string.gA_Label_Favorite_Add_Expert));
            }
            updateAppwidget();
        }
    }

    /**
     * With push notifications enabled, it unsubscribes when the expert already has a notification
     * and subscribes otherwise. When notifications are off, a dialog offers to open the system
     * notification settings. Guests get the login dialog.
     */
    private void onNotificationActionClick() {
        if (LocalUser.isInGuestMode()) goToLogin();
        else if (PermissionUtils.INSTANCE.checkIfPushNotificationsEnabled()) {
            if (expertDetails != null && expertDetails.getHasNotification()) {
                mExpertDetailsPresenter.nmdsUnsubscribe(expertDetails);
            } else {
                mExpertDetailsPresenter.nmdsSubscribe(expertDetails);
            }
        } else {
            if (getLifecycleActivity() != null) {
                DialogFactory.createAlertDialog(
                        Localization.getString(R.string.expert_detail_notification_permissions_needed),
                        Localization.getString(R.string.expert_detail_notification_permissions_title),
                        () ->
                                startActivity(
                                        PermissionUtils.INSTANCE.openPushNotificationSettings(getLifecycleActivity())
                                )).show();
            }
        }
    }

    @Override
    public void updateNotificationIcon(Boolean hasNotification, boolean showToast) {
        if (expertDetails != null) {
            adapter.update(0, expertDetails);
            String expertName = expertDetails != null && expertDetails.getDisplayName() != null ? expertDetails.getDisplayName() : "";
            if (showToast) {
                showMessage(hasNotification ? R.string.expert_detail_notification_subscribtion : R.string.expert_detail_notification_unsubscribtion, expertName);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Shows one generic localized error dialog whatever the Throwable is.
        Extensions.createErrorDialog(requireContext(), Localization.getString(R.string.error0));
    }

    private void showMessage(int message, String expertName) {
        CustomDialog dialog = DialogFactory.createSuccessDialog(String.format(Localization.getString(message), expertName), null);
        dialog.show();
    }

    /**
     * Stores CALL as the pending action whatever was tapped. It passes this fragment as
     * SuccessHandler, so a completed login reaches onSuccess.
     */
    private void goToLogin() {
        LocalUser.actionButton = ActionTypes.CALL;
        if (expertDetails == null) return;
        CustomDialog loginFragmentDialog = DialogFactory.createLoginDialog(this, expertDetails.getListingNo(), true);
        loginFragmentDialog.setDescriptionText(Localization.getString(R.string.expert_detail_dialog_error_description));
        loginFragmentDialog.show();
    }

    private void updateFavorite(FavoriteRequest.UpdateType updateType) {
        // Guests never reach the presenter; a null expert is also skipped.
        if (LocalUser.isInGuestMode()) return;
        if (expertDetails != null) {
            mExpertDetailsPresenter.updateFavorites(expertDetails, updateType);
        }
    }

    @Override
    public void onFavoritesUpdated(List<ContentItemForList> favoriteListings) {
        if (expertDetails != null) {
            expertDetails.setFavorite(true);
        }
        determineFavoriteImage(favoriteListings, true);
        showIn();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onUpdateFavoriteFailed(FavoriteRequest.UpdateType updateType, Exception error) {
        Extensions.toCrashlyticsAndLogout(error);
        if (updateType != null) {
            switch (updateType) {
                case addExpertNo:
                    setFavoriteIcon(false);
                    break;
                case removeExpertNo:
                    setFavoriteIcon(true);
                    break;
            }
        }
        showIn();
    }

    @Override
    public void onUpdateProgress() {
        // Shown while a favorite request runs; onFavoritesUpdated hides it again.
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the correct favorite icon (filled or not)
     *
     * @param list => updated favorite list from backend
     */
    private void determineFavoriteImage(List<ContentItemForList> list, boolean isFavorite) {
        // Searches the list linearly for the expert's listing number. The first match gives the
        // filled icon; an empty list or no match gives the unfilled one.
        if (expertDetails == null) return;
        ContentItemForList expertItemForList = null;
        for (ContentItemForList item : list) {
            if ((expertDetails.getListingNo() != null ? expertDetails.getListingNo() : "").equals(item.getListingNo())) {
                expertItemForList = item;
                break;
            }
        }
        setFavoriteIcon(expertItemForList != null);
    }

    /**
     * Guests are skipped. Reads the flag from expertDetails, or false without one, sets the
     * toolbar icon, stores the drawable id as the root view's tag, and rebinds the header row if
     * it exists.
     */
    private void updateFavoriteImage() {
        if (LocalUser.isInGuestMode()) return;

        boolean isFavorite = false;
        if (expertDetails != null) {
            isFavorite = expertDetails.isFavorite();
            expertDetails.setFavorite(isFavorite);
        }

        int favoriteIconId = updateFavoriteIconImage(isFavorite);
        rootView.setTag(favoriteIconId);
        if (adapter.getItemCount() > 0) adapter.update(0, expertDetails);
    }

    private int updateFavoriteIconImage(boolean isFavorite) {
        // Returns the chosen drawable id so that callers can also store it as the root view's tag.
        int favoriteIconId = isFavorite ? R.drawable.favoriteexperticon_expert_inside_regular : R.drawable.favoriteexperticon_not_expert_inside_regular;
        toolBarFavoriteIcon.setImageResource(favoriteIconId);
        return favoriteIconId;
    }

    private void setFavoriteIcon(boolean isFavorite) {
        // Unlike updateFavoriteImage, this writes the given state back into expertDetails before
        // rebinding the header row.
        int favoriteIconId = updateFavoriteIconImage(isFavorite);
        rootView.setTag(favoriteIconId);
        if (expertDetails != null) {
            expertDetails.setFavorite(isFavorite);
            adapter.update(0, expertDetails);
            adapter.notifyItemChanged(0);
        }
    }

    /**
     * Shows the toolbar and footer once the first item is scrolled away, hides them otherwise
     */
    private void handleToolbarTitleVisibility(boolean forceAnimation) {
        // With the first row (index 0) at the top, or NO_POSITION (-1) on an empty list, both bars
        // slide out. From index 1 on, they slide back to 0. Show takes 400 ms for the toolbar and
        // 270 ms for the footer, hide takes 400 ms and 600 ms, and a forced call uses 0.
        int scrollPosition = mLayoutManager.findFirstVisibleItemPosition();
        // Show title
        if (scrollPosition > 0) {
            // The flag skips repeated show animations on every scroll event. A forced call still
            // reruns the show branch, with zero duration.
            if (this.mIsTheTitleVisible && !forceAnimation) {
                return;
            }
            this.mIsTheTitleVisible = true;
            mToolbar.animate().translationY(0)
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(forceAnimation ? 0 : 400)
                    .start();
            mFooterView.animate().translationY(0)
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(forceAnimation ? 0 : 270)
                    .start();
        } else {
            // Hiding always stops when already hidden, even on a forced call.
            if (!this.mIsTheTitleVisible) {
                return;
            }
            this.mIsTheTitleVisible = false;
            mToolbar.animate().translationY(mToolbar.getBottom() * -1)
                    .setInterpolator(new AccelerateInterpolator())
                    .setDuration(forceAnimation ? 0 : 400)
                    .start();
            mFooterView.animate().translationY(mFooterView.getBottom())
                    .setInterpolator(new AccelerateInterpolator())
                    .setDuration(forceAnimation ? 0 : 600)
                    .start();
        }
    }

    private void onRatingViewClicked() {
        // Scrolls 1000 dp toward the end first, then after 350 ms jumps straight to the row after
        // the ratings row through scrollRunnable.
        recyclerView.smoothScrollBy(0, ScreenUtils.Companion.convertDpToPixel(1000, requireContext()));
        recyclerView.postDelayed(scrollRunnable, 350);
    }

/**
 * Region: Animations
 */

    private void hideOut() {
        // The favorite icon zooms out over 700 ms while the request runs; showIn reverses it.
        YoYo.with(Techniques.ZoomOutRight).duration(700).playOn(toolBarFavoriteIcon);
    }

    private void showIn() {
        YoYo.with(Techniques.ZoomInRight).duration(700).playOn(toolBarFavoriteIcon);
    }
/**
 * endRegion: Animations
 */

/**
 * Region: DialogFactory.SuccessHandler implementation
 */

    @Override
    public void onSuccess() {
        // Called after a successful login from goToLogin's dialog. It refreshes the icon only
        // while the fragment is visible.
        if (!isVisible) return;
        updateFavoriteImage();
    }

    /**
     * endRegion: DialogFactory.SuccessHandler implementation
     */

    /**
     * Region: EventBus stuff
     */

    private void autoUnsubBus() {
        // Safe to call repeatedly; only a live subscription is disposed.
        if (mBusDisposable != null && !mBusDisposable.isDisposed()) {
            mBusDisposable.dispose();
        }
    }

    private void subscribeBus() {
        // Events are handled on the main thread because the handlers touch views. Under RxJava
        // rules an error ends this subscription until the next resume subscribes again.
        mBusDisposable = mEventBus.toObserverable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::handlerBus,
                        e -> Logger.e(TAG, "ERROR: subscribeBus() in DetailedExpertFragment. Throwable message: " + e.getMessage())
                );
    }

    /**
     * SHARE starts sharing, and MEDIA_PLAYER_STOP rewinds and pauses the player. Other values are
     * ignored.
     */
    private void handlerBus(Object o) {
        if (o instanceof BusEvents) {
            if (o == BusEvents.SHARE) {
                shareButtonClick();
            }
            if (o == BusEvents.MEDIA_PLAYER_STOP) {
                performOnEnd(true);
            }
        }
    }

    /**
     * Has two paths. When the player holds a track paused midway, it resumes only on a play tap.
     * Otherwise it resets the player, sets the listeners and the stream, and prepares
     * asynchronously from the AUDIO profile's URL. It returns without the expert or an AUDIO
     * profile.
     */
    private void initPlayer() {
        if (expertDetails == null) return;
        MultimediaProfile profile = ExpertExtensions.findMultimediaProfile(expertDetails, MultimediaType.AUDIO);
        if (profile == null) return;

        // Before preparation the upper bound is 0, so this check fails. For example, when prepared
        // with a duration of 60000 and paused at 15000, it resumes; at position 0 it prepares
        // again.
        if (mMediaPlayer.getCurrentPosition() > 0 && mMediaPlayer.getCurrentPosition() < (mMpPrepared ? mMediaPlayer.getDuration() : 0)
                && !mMediaPlayer.isPlaying()) {
            if (mMpButtonPlayPressed) {
                mMpButtonPlayPressed = false;
                mMediaPlayer.start();
                startUpdatePlayerUI();
            }
            return;
        }

        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Logger.e("MediaPlayer", "ERROR: what = " + what + "; etra = " + extra);
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener.
            return true;
        });

        mMediaPlayer.setOnCompletionListener(mp -> Logger.d("MediaPlayer", "On Completion!"));
        // Runs once preparation finishes. It captures the duration, refreshes the player row, and
        // starts playback only when a play tap is pending.
        mMediaPlayer.setOnPreparedListener(mp -> {
            mMpPrepared = true;
            mMediaPlayerModel = new MediaPlayerModel(mp.isPlaying(), mp.getDuration(), mp.getCurrentPosition(), MediaPlayerUtils.determinePlayerState(mp));
            Logger.d("MediaPlayer", "Prepared");
            mDuration = mp.getDuration();
            updateMpUiByNotifyItemChanged();
            if (!mMpButtonPlayPressed) return;
            if (mMpButtonPlayPressed) {
                mMpButtonPlayPressed = false;
                mp.start();
                startUpdatePlayerUI();
            }
        });

        try {
            // reset returns the player to its idle state, which setDataSource requires; the stream
            // type has to be set before prepareAsync.
            mMediaPlayer.reset();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource(MultimediaProfileExtensions.generateUrl(profile));
            mMediaPlayer.prepareAsync();

        } catch (IllegalArgumentException | IllegalStateException | IOException e) {
            // A bad URL or a wrong player state is only printed; the player stays unprepared.
            e.printStackTrace();
        }
    }

    private void startUpdatePlayerUI() {
        // Any running ticker is stopped first, so only one 100 ms updater exists at a time.
        stopUpdatePlayerUI();
        mDisposable = Observable
                .interval(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> updateMpUiByAdapterHolder());
    }

    private void stopUpdatePlayerUI() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    private void performOnPlay() {
        // The static pager flag makes the play event tracked once, until something sets the flag
        // again.
        if (ExpertDetailsPagerFragment.mTrackClickPlayButton) {
            ExpertDetailsPagerFragment.mTrackClickPlayButton = false;
            EventTracker.getInstance().track(
                    getString(R.string.gA_Screen_Name_Expert_Details_Player),
                    getString(R.string.gA_Category_OnClick),
                    getString(R.string.gA_Event_Success),
                    getString(R.string.gA_Label_Play_Clicked)
            );
        }
        if (expertDetails == null) return;
        MultimediaProfile profile = ExpertExtensions.findMultimediaProfile(expertDetails, MultimediaType.AUDIO);
        // Preparing or resuming happens only when an AUDIO profile exists and nothing is playing.
        if (profile != null && !mMediaPlayer.isPlaying()) {
            initPlayer();
        }
    }

    /**
     * Writes straight into the audio row's views through the adapter's cached holder ten times a
     * second, which avoids a full rebind on each tick. It does nothing until the player is
     * prepared.
     */
    private void updateMpUiByAdapterHolder() {
        if (adapter != null) {
            RecyclerView.ViewHolder audioHolder = adapter.mAudioHolder;
            if (audioHolder != null && mMpPrepared) {

                final View view = audioHolder.itemView;

                long timerData = MediaPlayerUtils.timerData(mMediaPlayer);

                // Falls back to the player's own duration when onPrepared has not stored one.
                int duration = mDuration <= 0 ? mMediaPlayer.getDuration() : mDuration;
                // Set duration
                ((ProgressBar) view.findViewById(R.id.expert_seekbar_audio_player)).post(() ->
                        ((ProgressBar) view.findViewById(R.id.expert_seekbar_audio_player)).setMax(duration));
                // Set current position
                ((ProgressBar) view.findViewById(R.id.expert_seekbar_audio_player)).post(() ->
                        ((ProgressBar) view.findViewById(R.id.expert_seekbar_audio_player)).setProgress((int) timerData));
                // Update timer
                ((TextView) view.findViewById(R.id.expert_timer_audio_player)).post(() ->
                        ((TextView) view.findViewById(R.id.expert_timer_audio_player)).setText(MediaPlayerUtils.formatTime(timerData)));
                // Update button play/pause
                final ImageButton mbtn_play_pause = view.findViewById(R.id.expert_btnplay_audio_player);
                // The play/pause drawable is picked from the player's current state on every tick.
                mbtn_play_pause.post(() ->
                        mbtn_play_pause.setBackground(MediaPlayerUtils.setButtonIcon(mMediaPlayer, getContext())));
                // Invisible progress bar
                view.findViewById(R.id.expert_timer_progress_dialog).post(() ->
                        view.findViewById(R.id.expert_timer_progress_dialog).setVisibility(View.INVISIBLE));

                // Audio from expert details stopped. Reset UI in case user will choose Audio to play
                if (!mMediaPlayer.isPlaying()) {
                    // Once playback stops, the ticker ends and the seek bar returns to 0. The next
                    // play tap starts a new ticker.
                    stopUpdatePlayerUI();
                    ((ProgressBar) view.findViewById(R.id.expert_seekbar_audio_player)).post(() ->
                            ((ProgressBar) view.findViewById(R.id.expert_seekbar_audio_player)).setProgress(0));
                }
            }
        }
    }

    /**
     * Rebinds the player row through the adapter model. It returns when there is no audio row or
     * the player is not prepared, and any exception is only logged.
     */
    private void updateMpUiByNotifyItemChanged() {
        MediaPlayerModel.PlayerState state = MediaPlayerUtils.determinePlayerState(mMediaPlayer);
        if (mMediaPlayerPosition == 0) return;
        if (!mMpPrepared) return;
        try {
            adapter.update(mMediaPlayerPosition, new MediaPlayerModel(mMediaPlayer.isPlaying(), mDuration == 0 ? mMediaPlayer.getDuration() : mDuration, mMediaPlayer.getCurrentPosition(), state));
            adapter.notifyItemChanged(mMediaPlayerPosition);
        } catch (Exception e) {
            Logger.d("MediaPlayer", "Can't update media. Ex is: " + e);
        }
    }

    private void performOnPause() {
        // Keeps the current position, so the next play tap resumes from it through initPlayer's
        // first path.
        mMediaPlayer.pause();
        stopUpdatePlayerUI();
    }

    /**
     * Does nothing on an unprepared player. It rewinds to 0, pauses if asked, stops the ticker and
     * refreshes the player row.
     */
    private void performOnEnd(boolean pausePlayback) {
        if (!mMpPrepared) return;
        try {
            mMediaPlayer.seekTo(0);
        } catch (Exception e) {
            Logger.e(TAG, "ERROR in performOnEnd(). Exception: " + e);
        }

        if (pausePlayback) {
            mMediaPlayer.pause();
            updateMpUiByNotifyItemChanged();
        }
        stopUpdatePlayerUI();
        updateMpUiByNotifyItemChanged();
    }

    /**
     * Start share action when user press Share button
     */
    void shareButtonClick() {
        // Runs only while added, with an expert, and when this page's name matches or the page
        // came from search. Two newlines are appended to the message, and each deep link is its
        // base string followed by the listing number.
        if (!isAdded()) return;
        if (expertDetails == null) return;

        if (expertDetails != null && !Objects.equals(expertDetails.getDisplayName(), getTitle())) {
            if (!isSearchResult) {
                return;
            }
        }

        startActivity(ShareHelper.startShare(Localization.getString(R.string.share_reader_header),
                Localization.getString(R.string.share_reader_message) + "\n\n",
                AdjustHelper.getReaderDeeplinkAndroid() + expertDetails.getListingNo(), AdjustHelper.getReaderDeeplinkIOS() + expertDetails.getListingNo()));
    }
}
