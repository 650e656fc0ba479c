/*
 * Hosts the app's single-activity shell: a bottom tab bar plus one fragment container whose
 * content is swapped by the changeFragment and addFragment helpers. onCreate wires the layout, the
 * shared view model, anonymous Firebase sign-in, the push token, the notification channel and the
 * remote-config tracking switches. onStart and onResume add connectivity monitoring and an
 * event-bus subscription, which onPause drops. Fragment requests are posted to a main-thread
 * Handler and are committed only while isTransactionSafe is set (from onPostResume until onPause)
 * and no configuration change is under way; otherwise they are silently dropped. Back presses run
 * through a chain of checks on the current fragment's type. The class reads presenter, mEventBus,
 * drawer and localUser but never assigns them itself.
 */
package com.velmeren.shared.app.base;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.transition.AutoTransition;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import butterknife.BindView;

import com.adjust.sdk.Adjust;
import com.velmeren.shared.app.VelmerenApplication;
import com.velmeren.shared.app.Settings;
import com.velmeren.shared.app.appwidget.VelmerenAppWidget;
import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList;
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ExpertListings;
import com.velmeren.shared.app.network.AccengageParameterReceiver;
import com.velmeren.shared.app.network.error_handling.ErrorCodesType;
import com.velmeren.shared.app.presenters.MainPresenter;
import com.velmeren.shared.app.ui.baseFragments.BaseFragment;
import com.velmeren.shared.app.ui.bestmatch.questions.BestmatchFragment;
import com.velmeren.shared.app.ui.chat.ChatFragment;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.velmeren.shared.app.ui.drawer.DummyDrawer;
import com.velmeren.shared.app.ui.drawer.IDrawer;
import com.velmeren.shared.app.ui.drawer.Toolbar;
import com.velmeren.shared.app.ui.expertDetails.DetailedExpertFragment;
import com.velmeren.shared.app.ui.expertDetails.ExpertDetailsPagerFragment;
import com.velmeren.shared.app.ui.expertsList.ExpertListFragment;
import com.velmeren.shared.app.ui.favorites.FavoritesFragment;
import com.velmeren.shared.app.ui.horoscope.HoroscopeFragment;
import com.velmeren.shared.app.ui.login.LoginFragment;
import com.velmeren.shared.app.ui.magazine.MagazineCenterFragment;
import com.velmeren.shared.app.ui.magazine.quoteOfTheDay.QuoteOfTheDayFragment;
import com.velmeren.shared.app.ui.mainMenu.MainMenuFactoryGeneral;
import com.velmeren.shared.app.ui.myBelrozo.MyVelmerenFragment;
import com.velmeren.shared.app.ui.myBelrozo.activityOfUser.ActivityOfUserListFragment;
import com.velmeren.shared.app.ui.myBelrozo.settings.pushNotificationOptional.PushNotificationOptionFragment;
import com.velmeren.shared.app.ui.myBelrozo.voucher.RedeemVoucherFragment;
import com.velmeren.shared.app.ui.onBoarding.OnBoardingFragment;
import com.velmeren.shared.app.ui.promotion.PromotionListFragment;
import com.velmeren.shared.app.ui.provider.FragmentProvider;
import com.velmeren.shared.app.ui.qmail.list.QmailListFragment;
import com.velmeren.shared.app.ui.qmail.viewer.QmailViewerFragment;
import com.velmeren.shared.app.ui.rating.AppRaterDialogViewHolder;
import com.velmeren.shared.app.ui.registration.RegistrationViewPagerBaseFragment;
import com.velmeren.shared.app.ui.splashScreen.SplashScreenFragment;
import com.velmeren.shared.app.ui.tutorial.TutorialWizardFragment;
import com.appboy.ui.inappmessage.AppboyInAppMessageManager;
import com.bumptech.glide.Glide;
import com.common.android.utils.extensions.DeviceExtensions;
import com.common.android.utils.extensions.FragmentExtensions;
import com.common.android.utils.logging.Logger;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.thecircle.R;
import com.selderex.connectionbuddy.ConnectionBuddy;
import com.selderex.connectionbuddy.interfaces.ConnectivityChangeListener;
import com.selderex.connectionbuddy.models.ConnectivityState;

import common.android.utils.analytics.AdjustHelper;
import common.android.utils.analytics.CustomInAppMessageManagerListener;
import common.android.utils.analytics.EventTracker;
import common.android.utils.events.BusEvents;
import common.android.utils.events.RxBus;
import common.android.utils.helpers.FirebaseRemoteConfigUtil;
import common.android.utils.helpers.SearchBarHelperExpertList;
import common.android.utils.localization.Localization;
import common.android.utils.ui.DialogFactory;
import common.android.utils.ui.components.CustomDialog;

import de.belrozo.app.databinding.ActivityMainNewDesignBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.List;
import java.util.Objects;

import java8.util.stream.StreamSupport;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public class GeneralBaseActivity extends AppCompatActivity {
    @BindView(R.id.bottom_view)
    LinearLayoutCompat bottomView;

    @BindView(R.id.fragment_container)
    FragmentContainerView fragmentContainer;
    /**
     * Inflated in onCreate; its root becomes the content view and its bottomBar gets the tab
     * listener.
     */
    protected ActivityMainNewDesignBinding binding;
    /**
     * True from onResumeFragments until onPause; refreshScreen only reattaches the current
     * fragment while it is true.
     */
    protected boolean isVisible = false;
    /**
     * Set when the launch intent's data contains "://favorites"; the next onTabSelected then opens
     * a FavoritesFragment instead of the chosen tab.
     */
    protected boolean mFavoritesDeeplink = false;
    /**
     * Holds the 500 ms timer started by the last onTabSelected; each new selection cancels it, so
     * only the latest selection's timer fires.
     */
    protected CountDownTimer mCountDownTimer = null;
    private Snackbar mConnectivitySnackBar;
    /**
     * Seeded in onStart and then overwritten by each connectivity event; exposed through
     * getInternetConnected.
     */
    private boolean mInternetConnected; // false if no network
    private final static String TAG = GeneralBaseActivity.class.getSimpleName();
    private FirebaseAuth mAuth;
    /**
     * Gate for onTabSelected: cleared when a tab switch is committed at once and set again when
     * that call's 500 ms timer finishes; while it is false, a switch happens only through the
     * timer.
     */
    protected boolean tabBarIsReady = true;
    /**
     * True only between onPostResume and onPause; the fragment helpers skip their commit while it
     * is false, so those requests are lost rather than deferred.
     */
    private boolean isTransactionSafe;
    private FragmentManager fragmentManager;
    /**
     * Set while the chat exit dialog is pending or after a Qmail viewer back press; reset when
     * back proceeds for other fragments.
     */
    protected boolean mBreakOnBackPressedMethod = false;
    protected SharedViewModel sharedViewModel;
    protected MainPresenter presenter;
    protected RxBus mEventBus;
    @BindView(R.id.rootLayout)
    View mRootView;

    protected DebugMenu debugMenu;

    /**
     * Tab fragment picked by the last onTabSelected; the timer callback reads this field when it
     * fires, so it always uses the most recent pick.
     */
    protected BaseFragment fragment;

    /**
     * These tab fragments are created lazily by their getters and then reused for every later
     * selection of the same tab.
     */
    protected MyVelmerenFragment mMyVelmerenFragment;
    protected LoginFragment mLoginFragment;
    protected HoroscopeFragment mHoroscopeFragment;
    protected MagazineCenterFragment mMagazineCenterFragment;
    protected ExpertListFragment mExpertListFragment;
    protected FavoritesFragment mFavoritesFragment;
    /**
     * mMagazineCenterFragment, unlike the others, has no lazy getter here, so
     * getNotificationFragment returns whatever was assigned, possibly null.
     */
    protected QmailListFragment mQmailFragment;

    protected ILocalUser localUser;

    protected IDrawer drawer;
    /**
     * Created on the first fragment-helper call; its queue holds pending fragment operations and
     * is emptied in onPause.
     */
    private Handler mainHandler = null;
    /**
     * Starts as an already-disposed placeholder so autoUnsubBus can dispose it before any
     * subscription exists, without a null check.
     */
    private Disposable mRxBusDisposable = Disposables.disposed();

    /**
     * Static, and reassigned on every onCreate; stores the "firstrun" flag read in onResume.
     */
    protected static SharedPreferences prefs = null;

    private final int FRAGMENT_CONTAINER = R.id.fragment_container;

    private static final boolean forceShowRateDialog = false;

    /**
     * Used as the id, the visible name and the description of the single notification channel
     * created below.
     */
    public static String CHANNEL_ID = "CHANNEL_ID_FOR_PUSH_NOTIFICATION";

    /**
     * Shortcut intent actions; isAppStartedFromShortcuts and selectFragmentDueToClickedShortcut
     * compare the launch intent's action against these exact strings.
     */
    private static final String RECOMMENDATION = "com.velmeren.shared.app.SendEmail";
    private static final String MY_FAVORITES = "com.velmeren.shared.app.FavoritesFragment";
    private static final String DAILY_HOROSCOPE = "com.velmeren.shared.app.HoroscopeFragment";
    private static final String SEARCH_READERS = "com.velmeren.shared.app.ExpertListFragment";

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Drops queued clicks and long-presses on the content view once state has been saved, so
        // their handlers do not run afterwards.
        View v = findViewById(android.R.id.content);
        if(v!=null) {
            v.cancelPendingInputEvents();
        }
    }

    @Override
    protected void onResumeFragments() {
        // Any exception here, including one from the app-widget handling, is printed instead of
        // crashing the resume.
        try {
            super.onResumeFragments();
            isVisible = true;
            // Runs on every fragment resume; it acts only while the widget has left a clicked
            // listing number, and clears that number once handled.
            showDetailedFragmentIfAppStartedByAppwidget();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainNewDesignBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupBottomBar();
        // The view model is scoped to this activity, so fragments asking the activity's
        // ViewModelProvider get the same instance.
        sharedViewModel = new ViewModelProvider(this).get(SharedViewModel.class);
        // Only a presenter already assigned when this line runs receives the view model; one set
        // later is not connected here.
        if(this.presenter != null)
            this.presenter.setSharedViewModel(sharedViewModel);
        fragmentManager = getSupportFragmentManager();
        // One preferences file per package name, private to the app.
        prefs = getSharedPreferences(getApplicationContext().getPackageName(), Context.MODE_PRIVATE);
        // Both calls are asynchronous; their results arrive later through listeners bound to this
        // activity.
        authenticateFirebase();
        updateFirebaseToken();
        createNotificationChannel();
        // A favorites deep link only raises the flag here; the data is overwritten so this check
        // cannot match the same intent again.
        if (getIntent().getData() != null && getIntent().getData().toString().contains("://favorites")){
            mFavoritesDeeplink = true;
            getIntent().setData(Uri.parse(""));
        }
        // In-app messages are routed through a listener that holds this activity.
        AppboyInAppMessageManager.getInstance().setCustomInAppMessageManagerListener(new CustomInAppMessageManagerListener(this));
        // Remote-config values switch Adjust tracking and Crashlytics collection on or off on
        // every onCreate.
        Adjust.setEnabled(FirebaseRemoteConfigUtil.getBoolean("track_adjust"));
        boolean crashlyticsEnabled = FirebaseRemoteConfigUtil.getBoolean("track_crashlytics");
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(crashlyticsEnabled);

    }

    @Override
    protected void onStart() {
        super.onStart();

        // A new DebugMenu is built on every onStart.
        debugMenu = new DebugMenu(this);
        // ConnectionBuddy reports only changes (an unknown state counts as connected), so the
        // state at start is read here.
        mInternetConnected = ConnectionBuddy.getInstance().hasNetworkConnection();
        // The listener built below updates mInternetConnected, the snackbar and the screen on each
        // reported change.
        ConnectionBuddy.getInstance().registerForConnectivityEvents(this, createConnectionChangeListener());
    }


    /**
     * Creates a listener that is triggered when the connection state changes.
     */
    protected ConnectivityChangeListener createConnectionChangeListener() {
        // The snackbar is created lazily on the first event and reused afterwards; any state other
        // than CONNECTED shows it, while CONNECTED hides it and reloads the current screen.
        return event -> {

            Logger.v(TAG, "[NetworkStatus] " + event.getState() + " " + event.getStrength() + " " + event.getType());
            if(mConnectivitySnackBar == null){
                // LENGTH_INDEFINITE keeps the message on screen until a CONNECTED event dismisses
                // it.
                mConnectivitySnackBar = Snackbar.make(mRootView, Localization.getString(R.string.error_no_connection_body),Snackbar.LENGTH_INDEFINITE);
            }
                //check if it has network connection
            if (event.getState() != ConnectivityState.CONNECTED) {

                mInternetConnected = false;
                mConnectivitySnackBar.show();
            } else {
                mInternetConnected = true;
                if(mConnectivitySnackBar.isShown()){
                    mConnectivitySnackBar.dismiss();
                }
                // Runs on every CONNECTED event, even when the previous state was already
                // connected.
                refreshScreen();


            }
        };
    }



    @Override
    protected void onResume() {
        super.onResume();

        // Paired with autoUnsubBus in onPause, so bus events are handled only while the activity
        // is resumed.
        subscribeBus();
        // A relogin is requested on every resume when a presenter is set.
        if(presenter != null)
            presenter.relogin();

        // The default true makes the first launch without a stored key count as the first run; the
        // flag is written false at once (apply saves asynchronously), so the tracking fires once
        // per install of the preferences.
        if (prefs.getBoolean("firstrun", true)) {
            prefs.edit().putBoolean("firstrun", false).apply();

            AdjustHelper.trackFirstStart();
            EventTracker.getInstance().trackFirebaseEvent("first_app_start", null);
        }
        // Re-applied on every resume so the status bar follows the current dark-mode state.
        this.setStatusBarColor();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // From here on, fragment commits from the helper methods are allowed again.
        isTransactionSafe = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        autoUnsubBus();

        // Clears the shared profile value; postValue delivers the null to observers on the main
        // thread later.
        this.sharedViewModel.getProfileLiveData().postValue(null);
        isVisible = false;
        isTransactionSafe = false;
        // Drops fragment operations posted but not yet run, so none execute after the activity has
        // paused.
        if(mainHandler != null){
            mainHandler.removeCallbacksAndMessages(null);
        }
        DeviceExtensions.hideKeyboard();
    }

    @Override
    protected void onStop(){
        super.onStop();
        // Pauses Glide image loads tied to this activity while it is not visible.
        Glide.with(this).pauseRequests();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes LocalUser's static disposables; onDestroy also runs when the activity is
        // recreated, for example on rotation.
        LocalUser.disposables.dispose();

        if(this.drawer != null)
            this.drawer.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Returns the magazine center fragment field, which is never assigned in this class and so may
     * be null.
     */
    public MagazineCenterFragment getmNotificationCenterFragment() {
        return mMagazineCenterFragment;
    }


    public boolean getInternetConnected() {
        return mInternetConnected;
    }


    /**
     * Signs in to Firebase anonymously and fetches the face positions on success.
     */

    private void authenticateFirebase() {

        this.mAuth = FirebaseAuth.getInstance();

        // When Google Play Services is not available, no sign-in is attempted and face positions
        // are not fetched from here.
        if (isGooglePlayServicesAvailable()) {
            if (this.mAuth != null) {
                // The completion listener is bound to this activity; on success it goes on to
                // fetchFacePositionsAndAllExperts.
                this.mAuth.signInAnonymously().addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) {
                        Logger.d(TAG, "signInAnonymously:success");
                        fetchFacePositionsAndAllExperts();
                    } else {
                        // could not log in to Firebase
                        Logger.v(TAG, "signInAnonymously:failure");
                    }
                });
            }
        }
    }

    private void setupBottomBar() {
        // Each selected item id goes straight to onTabSelected; returning true lets the bar show
        // the item as selected.
        binding.bottomBar.setOnNavigationItemSelectedListener((item)->{
            onTabSelected(item.getItemId());
            return true;
        });
    }

    /**
     * Only face positions are requested, through the presenter where one is set (as onCreate connects it).
     */
    public void fetchFacePositionsAndAllExperts() {
        if (presenter != null)
            presenter.fetchFacePositions();
    }

//------------------------------------------------------------------------------------------------
//-------------------------------   Check Google Play Services   ---------------------------------
//------------------------------------------------------------------------------------------------

    private boolean isGooglePlayServicesAvailable() {
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        // Any result other than SUCCESS, such as missing, outdated or disabled services, counts as
        // unavailable.
        int resultCode = api.isGooglePlayServicesAvailable(this);
        return ConnectionResult.SUCCESS == resultCode; // Google Play Services valid and available
    }

    private void refreshScreen() {
        // The current fragment must be a BaseFragment, otherwise this cast throws
        // ClassCastException.
        BaseFragment fragment = (BaseFragment) currentFragment();
        if (fragment != null && !(fragment instanceof ChatFragment)) {
            if (isVisible) {
                // Detaching and re-attaching in one transaction destroys and rebuilds the
                // fragment's view so it reloads; this is done only while visible, since a plain
                // commit after state is saved throws.
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.detach(fragment);
                ft.attach(fragment);
                ft.setReorderingAllowed(true).commit();
            }
        }
    }

    private void showDetailedFragmentIfAppStartedByAppwidget(){
        // The listing number is left by the app widget; it is matched against the cached
        // favorites, and contentItemForClickedFavorit is null when no favorite has that number.
        if(VelmerenAppWidget.Companion.getSClickedListingNo() != null){
            List<ContentItemForList> favoritsList = LocalUser.getInstance().getCachedFavoritsNewNoObservable();
            ContentItemForList contentItemForClickedFavorit = StreamSupport.stream(favoritsList)
                    .filter(p -> Objects.equals(p.getListingNo(), VelmerenAppWidget.Companion.getSClickedListingNo()))
                    .findFirst()
                    .orElse(null);
            // An open details pager is closed first so the new one does not stack on top of it.
            if(currentFragment() instanceof ExpertDetailsPagerFragment){
                onBackPressed();
            }

            // The pager receives the whole favorites list, sized by its element count, so the user
            // can page through all favorites.
            FragmentProvider.showExpertDetailsPagerFragmentFromFav(
                    this,
                    contentItemForClickedFavorit,
                    null,
                    new ExpertListings(favoritsList.size(), true, favoritsList),
                    null
            );

            // Cleared so the same widget click is not handled again on the next fragment resume.
            VelmerenAppWidget.Companion.setSClickedListingNo(null);
        }
    }

    protected ApplicationComponent getApplicationComponent() {
        return VelmerenApplication.getApplicationComponent();
    }

    public void clearStack() {
        // The count is read before the loop, so it pops exactly the original number of entries; a
        // pop that throws IllegalStateException is skipped.
        int backStackCount = fragmentManager.getBackStackEntryCount();

        if (backStackCount > 0) {
            for (int i = 0; i < backStackCount; i++) {
                try {
                    fragmentManager.popBackStackImmediate();
                }catch (IllegalStateException e){

                }

            }
        }

            // Fragments still attached after the pops are removed one by one;
            // commitAllowingStateLoss schedules each removal rather than running it at once.
            if (fragmentManager.getFragments().size() > 0) {
                for (Fragment fragment : fragmentManager.getFragments()) {
                    if (fragment != null) {
                        fragmentManager.beginTransaction().remove(fragment).setReorderingAllowed(true).commitAllowingStateLoss();
                    }
                }
            }
    }

    public void updateFirebaseToken() {
        // The listener is bound to this activity; on success the new token is stored on LocalUser.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, instanceIdResult -> {
            LocalUser.setFireBaseToken(instanceIdResult.getToken());
        });
    }

    @Override
    public void onBackPressed() {
        DeviceExtensions.hideKeyboard();

        // Chat back press: with more than one adapter item and the chat not finished, a confirm
        // dialog appears and only its OK runs the default back; with 0 or 1 item, or a finished
        // chat, back runs directly.
        if(currentFragment() instanceof ChatFragment){
            if(((ChatFragment)currentFragment()).getMAdapter().getItemCount() > 1 && !((ChatFragment)currentFragment()).getMChatFinished()){
                DialogFactory
                        .createAlertDialog(
                                Localization.getString(R.string.chat_flow_end_message_text),
                                Localization.getString(R.string.chat_flow_end_message_title),
                                ()->{
                                    mBreakOnBackPressedMethod = false;
                                    super.onBackPressed();
                                })
                        .setOkText(Localization.getString(R.string.chat_flow_end_button_yes))
                        .setCancelText(Localization.getString(R.string.chat_flow_end_button_cancel))
                        .show();

                // Marks that back handling is waiting on the dialog's answer.
                mBreakOnBackPressedMethod = true;
            } else{
                mBreakOnBackPressedMethod = false;
                super.onBackPressed();
            }
            return;
        }else if(currentFragment() instanceof QmailViewerFragment){
            mBreakOnBackPressedMethod = true;
            super.onBackPressed();
            return;
        }

        // Every other fragment type continues below with the flag reset.
        mBreakOnBackPressedMethod = false;


        // When DebugMenu.isReaderapp() is true, a back press on any other fragment does nothing at
        // all.
        if(!DebugMenu.isReaderapp()) {


            if (mBreakOnBackPressedMethod) return;

            // Back from favorites switches to the expert list tab instead of popping the stack.
            if (currentFragment() instanceof FavoritesFragment) {
                onTabSelected(BottomBarTabs.EXPERT_LIST.getType());
                return;
            }

            // A detailed expert at the root, with no back stack entry, also goes to the expert
            // list tab.
            if (currentFragment() instanceof DetailedExpertFragment &&
                    fragmentManager.getBackStackEntryCount() < 1) {
                onTabSelected(BottomBarTabs.EXPERT_LIST.getType());
                return;
            }


            // With back stack entries, the current fragment first discards its unsaved changes,
            // then a pop is chosen by fragment type.
            if (fragmentManager.getBackStackEntryCount() > 0) {

                try {
                    BaseFragment frg = (BaseFragment) currentFragment();
                    if (frg != null) {
                        frg.cancelChanges();
                        // An exact class match, so only LoginFragment itself takes this branch; a
                        // subclass falls through to the later checks.
                        if (frg.getClass() == LoginFragment.class) {
                            ((LoginFragment) frg).backPressed();
                            try {
                                fragmentManager.popBackStackImmediate();
                            } catch (IllegalStateException ex) {
                            }
                        } else if (frg instanceof RegistrationViewPagerBaseFragment) {
                            // Registration fragments pop their own inner stack for guests and for
                            // users without a current expert; with a current expert set, goExpert
                            // is called instead.
                            RegistrationViewPagerBaseFragment regViewPagerFrg = (RegistrationViewPagerBaseFragment) frg;
                            if (LocalUser.isInGuestMode()) {
                                try {

                                    regViewPagerFrg.popBackStackImmediate();

                                } catch (IllegalStateException ex) {
                                }
                            } else if (LocalUser.currentExpert != null) {
                                regViewPagerFrg.goExpert();
                            } else {
                                try {
                                  regViewPagerFrg.popBackStackImmediate();
                                } catch (IllegalStateException ex) {
                                }
                            }
                        } else if (frg instanceof ExpertDetailsPagerFragment ||frg instanceof BestmatchFragment ) {
                            // After the pop, a splash screen revealed underneath is removed
                            // immediately and the expert list tab is shown; this branch returns
                            // before printBackStack.
                            try {

                                fragmentManager.popBackStackImmediate();
                            } catch (IllegalStateException ex) {
                            }
                            if (currentFragment() instanceof SplashScreenFragment) {


                                fragmentManager.beginTransaction().remove(currentFragment()).setReorderingAllowed(true).commitNowAllowingStateLoss();

                                onTabSelected(BottomBarTabs.EXPERT_LIST.getType());
                            }
                            return;
                        } else {
                            try {

                                fragmentManager.popBackStackImmediate();
                            } catch (IllegalStateException ex) {

                            }
                        }

                    } else {
                        try {
                        fragmentManager.popBackStackImmediate();
                        } catch (IllegalStateException e){

                        }
                    }
                } catch (Exception e) {
                    logCrashlyticsAndPrintStacktrace(e);
                }

                printBackStack();
            } else {// is in last Backstack
                // No back stack entries: the stack root is being left.
                BaseFragment frg = (BaseFragment) currentFragment();
                if (frg == null) {
                    try {

                        fragmentManager.popBackStackImmediate();
                    } catch (IllegalStateException e){

                    }
                    return;
                }

                // These exact fragment classes at the root lead to the expert list, added to the
                // back stack, instead of the exit dialog.
                if (frg.getClass() == PushNotificationOptionFragment.class || frg.getClass() == PromotionListFragment.class
                        || frg.getClass() == RedeemVoucherFragment.class || frg.getClass() == ActivityOfUserListFragment.class || frg.getClass() == DetailedExpertFragment.class) {
                    changeFragmentByAddingToBackstack(new ExpertListFragment());
                } else {
                    // Other root fragments ask for confirmation; OK calls onExit, which may only
                    // clear a search instead of closing.
                    CustomDialog alert = DialogFactory.showExitDialog();

                    alert.setOkClickListener(v -> {
                        alert.dismiss();

                        onExit();
                    }).setCancelClickListener(v -> alert.dismiss())
                            .show();
                }


            }
        }
    }


    /**
     * The first confirmed exit with a non-empty search clears that search and keeps the activity;
     * finish runs only when nothing was cleared.
     */
    protected void onExit(){
        if(!clearSearch()){
            finish();
        }
    }

    /**
     * Checks if the query of the current search view is set and sets it to empty if that's the case
     * @return true if the query string inside a search view was not empty
     */
    protected boolean clearSearch(){
        // Without a drawer the search is never cleared, so onExit always finishes.
        if(this.drawer == null){
            return false;
        }

        Fragment currentFragment = this.fragmentManager.findFragmentById(R.id.fragment_container);

        if(currentFragment == null){

            return false;

        }

        // Only a fragment implementing SearchBarHelperExpertList has a search to clear.
        if(!(currentFragment instanceof SearchBarHelperExpertList)){

            return false;

        }

        SearchBarHelperExpertList fragment = (SearchBarHelperExpertList) currentFragment;

        if(fragment.isQueryEmpty()){

            return false;

        }

        fragment.clearSearch();

        return true;
    }


    public boolean isFavoritesDeeplink() {
        return mFavoritesDeeplink;
    }

    public void setFavoritesDeeplink(boolean favoritesDeeplink) {
        mFavoritesDeeplink = favoritesDeeplink;
    }


    private void createNotificationChannel() {
        // Channels exist only from Android O on; creating a channel that already exists again does
        // not create a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = CHANNEL_ID;
            String description = CHANNEL_ID;
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public void onTabSelected(int type) {

        // Cancelling the previous timer ensures only the latest tab selection's delayed switch
        // runs.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // An unknown id, including any id not listed, falls through to the login fragment.
        switch (type) {
            case R.id.action_readers:
                fragment = getExpertListFragment();
                break;

            case R.id.action_horoscope:
                fragment = getHoroscopeFragment();
                break;

            case R.id.action_qmail:
                fragment = getQmailListFragment();
                break;

            case R.id.action_notification:
                fragment = getNotificationFragment();
                break;

            case R.id.action_profile:
                fragment = getMyVelmerenFragment();
                break;

            case 1029384751: // favorites tab
                fragment = getFavoritesFragment();
                break;

            default:
                fragment = getLogInFragment();
                break;

        }
        // Tick interval equals the total duration, so onTick has no work and only onFinish
        // matters.
        mCountDownTimer = new CountDownTimer(500L, 500L) {

            public void onTick(long millisUntilFinished) {

            }

            // Fires 500 ms after the latest selection. Trace: tap at 0 ms with the gate open
            // switches at once and closes the gate; the timer at 500 ms reopens it and requests
            // the same fragment again, which is then only shown. A second tap at 200 ms finds the
            // gate closed, so its fragment appears at 700 ms from its own timer.
            public void onFinish() {

                tabBarIsReady = true;
                try {
                    // The timer path reads the deep-link flag as it is when the timer fires.
                    if (mFavoritesDeeplink) {
                        changeFragment(new FavoritesFragment());
                    } else {
                        changeFragment(GeneralBaseActivity.this.fragment);
                    }
                } catch (IllegalStateException e) {
                    logCrashlyticsAndPrintStacktrace(e);
                }
            }


        }.start();
        // Only the first selection after the gate reopens switches immediately; later ones wait
        // for the timer.
        if (tabBarIsReady) {

            tabBarIsReady = false;
            try {
                if (mFavoritesDeeplink) {
                    // The flag is consumed here; the cached favorites fragment is removed if
                    // attached and a fresh FavoritesFragment is shown in its place.
                    setFavoritesDeeplink(false);
                    fragment = getFavoritesFragment();
                    if (fragment.isAdded()) {
                        remove(fragment);
                    }
                    changeFragment(new FavoritesFragment());
                } else {
                    changeFragment(fragment);
                }
            } catch (IllegalStateException e) {
                logCrashlyticsAndPrintStacktrace(e);
            }
        }
    }

    private void logCrashlyticsAndPrintStacktrace(Exception e){

      Extensions.toCrashlyticsAndLogout(e);
    }


    public BaseFragment getLogInFragment() {
        // Cached and reused; this is also the fallback fragment for unknown tab ids.
        if (mLoginFragment == null) {
            mLoginFragment = new LoginFragment();
        }
        return mLoginFragment;
    }


    /**
     * Lazily initializes the favorites fragment.
     *
     * @return the {@link FavoritesFragment}
     */

    protected BaseFragment getFavoritesFragment() {
        if (mFavoritesFragment == null) {
            mFavoritesFragment = new FavoritesFragment();
        }
        return mFavoritesFragment;
    }

    /**
     * Lazily initializes the qmail list fragment.
     *
     * @return the {@link QmailListFragment}
     */

    protected BaseFragment getQmailListFragment() {
        if (mQmailFragment == null) {
            mQmailFragment = new QmailListFragment();
        }
        return mQmailFragment;
    }

    /**
     * Lazily initializes the expert list fragment.
     *
     * @return the {@link ExpertListFragment}
     */

    protected BaseFragment getExpertListFragment() {
        if (mExpertListFragment == null) {
            mExpertListFragment = new ExpertListFragment();
        }
        return mExpertListFragment;
    }


    /**
     * Lazily initializes the horoscope fragment.
     *
     * @return the {@link com.velmeren.shared.app.ui.horoscope.HoroscopeFragment}
     */

    protected BaseFragment getHoroscopeFragment() {
        if (mHoroscopeFragment == null) {
            mHoroscopeFragment = new HoroscopeFragment();
        }
        return mHoroscopeFragment;
    }


    /**
     * Lazily initializes the "my velmeren" fragment.
     *
     * @return the {@link MyVelmerenFragment}
     */

    protected BaseFragment getMyVelmerenFragment() {
        if (mMyVelmerenFragment == null) {
            mMyVelmerenFragment = new MyVelmerenFragment();
        }
        return mMyVelmerenFragment;
    }


    /**
     * @return the {@link MagazineCenterFragment}, may be null
     */

    protected BaseFragment getNotificationFragment() {
        return mMagazineCenterFragment;
    }


    public DummyDrawer getDummyDrawer() {
            // Only a DummyDrawer is returned; any other drawer type, or none, gives null.
            return (this.drawer instanceof DummyDrawer) ? (DummyDrawer) this.drawer : null;
    }

    public Toolbar getToolbar() {

        // Null whenever getDummyDrawer is null, so callers must check the result.
        return getDummyDrawer() != null ? getDummyDrawer().getToolbar() : null;
    }

    public void addInitialFragment() {

        Intent intent = getIntent();
        // Intent data wins: URL schemes are handed to AccengageParameterReceiver and no initial
        // fragment is chosen here.
        if (intent.getData() != null) {
            AccengageParameterReceiver.handleUrlSchemes(intent, getApplicationComponent());
            return;
        } else if (intent.getExtras() != null) {
            // A push "link" extra is reduced to its last path segment as the listing number, e.g.
            // "a/b/12345" gives "12345"; split drops trailing empty parts, so "a/b/" gives "b".
            // Execution then continues to choose a fragment.
            String gcmLink = intent.getExtras().getString("link");
            if (gcmLink != null) {
                Bundle bundle = new Bundle();
                bundle.putString("custom", Settings.VelmerenDeepLink.EXPERTDETAIL.getType());
                String[] splitArray = gcmLink.split("/");
                bundle.putString("listingNo", "" + splitArray[splitArray.length - 1]);
                AccengageParameterReceiver.handlePushCustomParameters(bundle, getApplicationComponent());
            }
        }

        Logger.v(TAG, "[Intent]" + intent);

        // Schedules a pop of the top back stack entry; popBackStack is asynchronous.
        popBackStack();
        BaseFragment fragment = null;
        // A shortcut action picks the fragment; a null result means the recommendation shortcut
        // already finished the activity.
        if (getIntent() != null && getIntent().getAction() != null
                && isAppStartedFromShortcuts(getIntent().getAction())) {
            fragment = selectFragmentDueToClickedShortcut(getIntent().getAction());
            if (fragment == null) { // some additional case by Recommendation
                return;
            }
        }
        // Fallback order: tutorial once (marked shown straight away), then onboarding when there
        // is no username, then the expert list when the quote of the day was shown today, the app
        // was started by a push, the quote is disabled or DebugMenu.isViversum() is true,
        // otherwise the quote of the day.
        if(fragment == null) {
            if (!localUser.isTutorialScreenShown()) {
                fragment = new TutorialWizardFragment();
                localUser.setTutorialScreenShown();

            }else if(LocalUser.getUsername() == null){
                fragment = new OnBoardingFragment();
            } else if ((LocalUser.quoteOfTheDayHasBeenShowToday() || LocalUser.appStartedByPushNotification ||
                    !LocalUser.showQOTD ||
                    DebugMenu.isViversum())) {
                fragment = new ExpertListFragment();
            } else {
                fragment = new QuoteOfTheDayFragment();
            }
        }

        // The initial fragment replaces the container without a back stack entry.
        changeFragment(fragment);

    }

    private boolean isAppStartedFromShortcuts(String link) {
        // A switch on a String throws NullPointerException for null, so callers must pass a
        // non-null action, as addInitialFragment checks.
        switch (link) {
            case RECOMMENDATION:
            case MY_FAVORITES:
            case DAILY_HOROSCOPE:
            case SEARCH_READERS:
                return true;
            default:
                return false;
        }
    }

    private BaseFragment selectFragmentDueToClickedShortcut(String link) {
        // These local codes shadow the static RECOMMENDATION string, which is why the first switch
        // names the constants through the class.
        final int FAVORITES = 0;
        final int SEARCH = 1;
        final int RECOMMENDATION = 2;
        final int HOROSCOPE = 3;

        // -1 stays only for an unmatched action and then reaches the default branch, the
        // horoscope.
        int navIdFrom = -1;
        switch (link) {
            case GeneralBaseActivity.RECOMMENDATION:
                navIdFrom = RECOMMENDATION;
                break;
            case GeneralBaseActivity.MY_FAVORITES:
                navIdFrom = FAVORITES;
                break;
            case GeneralBaseActivity.DAILY_HOROSCOPE:
                navIdFrom = HOROSCOPE;
                break;
            case GeneralBaseActivity.SEARCH_READERS:
                navIdFrom = SEARCH;
                break;
        }
        BaseFragment fragment;
        switch (navIdFrom) {
            case FAVORITES:
                // Logged-out users get the login screen plus a dialog instead of favorites.
                if (localUser.isLoggedIn()) {
                    fragment = new FavoritesFragment();
                } else {
                    fragment = new LoginFragment();
                    DialogFactory.createSuccessDialog(Localization.getString(R.string.err1001), Localization.getString(R.string.favorites_title),GeneralBaseActivity.this).show();
                }
                break;
            case SEARCH:
                fragment = new ExpertListFragment();
                break;
            case RECOMMENDATION:
                // Sends the recommendation mail and finishes the activity; the null result tells
                // addInitialFragment to stop.
                MainMenuFactoryGeneral.sendRecommendMail();
                finish();
                return null;
            case HOROSCOPE:
            default:
                fragment = new HoroscopeFragment();
                break;
        }
        // forward a link passed with the shortcut as intent data
        String symbol = getIntent().getStringExtra("link");
        // A non-empty "link" extra becomes the intent's data.
        if (symbol != null && !symbol.isEmpty()) {
            getIntent().setData(Uri.parse(symbol));
        }
        // Every branch builds a new instance, so isAdded is false here and the stack is always
        // cleared.
        if (!fragment.isAdded()) {
            clearStack();
        }
        return fragment;
    }


    /**
     * Show a dialog, which requests the user to rate the App.
     * It gets displayed after the 5th or every 10th new session.
     *
     * @param activity The Activity that hosts the dialog
     */
    private static void iniAppRating(Activity activity) {
        int sessions = LocalUser.getSessionCounter();
        sessions++;
        Logger.v("Sessions", "Amount of sessions: " + sessions);

        // Check if the user has already rated this app
        if (!(LocalUser.hasRatedApp())) {
            // The dialog should be only shown after the 5th and every 10th session
            if (sessions == 5 || sessions % 10 == 0) {
                AppRaterDialogViewHolder dialog = new AppRaterDialogViewHolder();
                dialog.rateApp(activity);
            }
        }

        LocalUser.incrementSessionsCounter();
    }

    private void makeTransitionAnimation(){
        TransitionSet tr = new AutoTransition();
        tr.setDuration(200);
        if(this.bottomView != null){
            TransitionManager.beginDelayedTransition(bottomView, tr);
        }
        if(this.fragmentContainer != null){
            TransitionManager.beginDelayedTransition(fragmentContainer, tr);
        }
    }

    private void addFragmentAnimation(Fragment fragmentToAdd){
        // Each added or replaced fragment fades in and out.
        fragmentToAdd.setEnterTransition(new Fade());
        fragmentToAdd.setExitTransition(new Fade());
    }

    /**
     * Check if a specific fragment is in the current stack
     * @param fragmentManager the fragment manager
     * @param fragmentToAdd the fragment that should be checked
     */
    private boolean isFragmentInCurrentStack(FragmentManager fragmentManager, Fragment fragmentToAdd){
        // True whenever the container holds any fragment, not only fragmentToAdd; with an empty
        // container it falls back to a fragment tagged with the class's simple name, then to
        // fragmentToAdd being among the manager's fragments.
        Fragment currentFragment = fragmentManager.findFragmentById(R.id.fragment_container);
        if(currentFragment == null) {
            currentFragment = fragmentManager.findFragmentByTag(fragmentToAdd.getClass().getSimpleName());
        }
        if(currentFragment == null && fragmentManager.getFragments().contains(fragmentToAdd))
            return true;
        return currentFragment != null;
    }


    public void changeFragment(Fragment fragmentToChange) {
        if(mainHandler == null){
            mainHandler = new Handler(getMainLooper());
        }
        try{
            // Earlier posted requests that have not run yet are cancelled, so only the latest
            // change is carried out.
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler.post(() -> {

                // Fragments are tagged and stacked by simple class name, so two instances of one
                // class share a name.
                String backStackName = fragmentToChange.getClass().getSimpleName();
                FragmentManager fm = this.fragmentManager;

                // A fragment already added is just shown again, with no new transaction on the
                // back stack.
                if(fragmentToChange.isAdded() && isFragmentInCurrentStack(fm, fragmentToChange)) {

                    fm
                    .beginTransaction()
                    .show(fragmentToChange)
                    .setReorderingAllowed(true)
                    .commitNowAllowingStateLoss();
                    return;
                }
                boolean wodnt = false;
                try {
                    // With flags 0 this pops down to the newest entry of that name and keeps it,
                    // returning true if anything was popped. Example: stack A, B, C named by
                    // class; changeFragment(new B) pops C, leaves the existing B on top and never
                    // uses the passed instance.
                    wodnt = fm.popBackStackImmediate(backStackName, 0);
                } catch (IllegalStateException e){
                    Logger.e(TAG, "changeFragment() popBackStackImmediate CATCH. Exception: " + e);
                }

                if (!wodnt) {
                    // Nothing was popped and the fragment is already added elsewhere, so no second
                    // transaction is made for it.
                    if (fragmentToChange.isAdded()) {
                        return;
                    }
                    FragmentTransaction ft = fm.beginTransaction()
                            .replace(R.id.fragment_container, fragmentToChange, backStackName);
                    addFragmentAnimation(fragmentToChange);
                    // Skipped during configuration changes or when transactions are unsafe; the
                    // request is then lost, not queued.
                    if (!isChangingConfigurations() && isTransactionSafe) {
                        ft.setReorderingAllowed(true).commitNowAllowingStateLoss();
                    }
                }
            });
        } catch (Exception e){
            logCrashlyticsAndPrintStacktrace(e);
            Logger.e(TAG, "changeFragment() main CATCH. Exception: " + e);
        }
    }

    /**
     * Same flow as changeFragment, but without the show shortcut, and the replacement is recorded
     * on the back stack so back returns to the previous fragment.
     */
    public void changeFragmentByAddingToBackstack(Fragment fragmentToChange) {
        if(mainHandler == null){
            mainHandler = new Handler(getMainLooper());
        }
        try{
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler.post(() -> {

                String backStackName = fragmentToChange.getClass().getSimpleName();
                FragmentManager fm = this.fragmentManager;

                boolean wodnt = false;
                try {
                    wodnt = fm.popBackStackImmediate(backStackName, 0);
                } catch (IllegalStateException e){
                    Logger.e(TAG, "changeFragmentByAddingToBackstack() popBackStackImmediate CATCH. Exception: " + e);
                }
                if (!wodnt) {
                    if (fragmentToChange.isAdded()) {
                        return;
                    }

                    FragmentTransaction ft = fm.beginTransaction()
                            .replace(R.id.fragment_container, fragmentToChange, backStackName)
                            .addToBackStack(backStackName);
                    addFragmentAnimation(fragmentToChange);
                    if (!isChangingConfigurations() && isTransactionSafe) {
                        // commitNow cannot be used with addToBackStack, so this variant commits
                        // asynchronously.
                        ft.setReorderingAllowed(true).commitAllowingStateLoss();
                    }
                }
            });
        } catch (Exception e){
            logCrashlyticsAndPrintStacktrace(e);
            Logger.e(TAG, "changeFragmentByAddingToBackstack() main CATCH. Exception: " + e);
        }
    }

    /**
     * Like changeFragment, but add leaves the current fragment in the container beneath the new
     * one.
     */
    public void addFragment(Fragment fragmentToAdd) {
        if(mainHandler == null){
            mainHandler = new Handler(getMainLooper());
        }
        try{
            mainHandler.removeCallbacks(null);
            mainHandler.post(() -> {

                String backStackName = fragmentToAdd.getClass().getSimpleName();
                FragmentManager fm = this.fragmentManager;
                if(fragmentToAdd.isAdded() && isFragmentInCurrentStack(fm, fragmentToAdd)) {

                        fm
                        .beginTransaction()
                        .show(fragmentToAdd)
                        .setReorderingAllowed(true)
                        .commitNowAllowingStateLoss();
                        return;
                }
                boolean wodnt = false;
                try {
                    wodnt = fm.popBackStackImmediate(backStackName, 0);
                } catch (IllegalStateException e){
                    Logger.e(TAG, "addFragment() popBackStackImmediate CATCH. Exception: " + e);
                }

                if (!wodnt) {
                    if (fragmentToAdd.isAdded()) {
                        return;
                    }

                    // add the fragment to the container
                    FragmentTransaction ft = fm.beginTransaction()
                            .add(R.id.fragment_container, fragmentToAdd, backStackName);
                    addFragmentAnimation(fragmentToAdd);
                    if (!isChangingConfigurations() && isTransactionSafe) {
                        ft.setReorderingAllowed(true).commitNowAllowingStateLoss();
                    }
                }
            });
        } catch (Exception e){
            logCrashlyticsAndPrintStacktrace(e);
            Logger.e(TAG, "addFragment() main CATCH. Exception: " + e);
        }
    }

    /**
     * Adds on top of the current fragment and records a back stack entry, so back removes the
     * added fragment again.
     */
    public void addFragmentByAddingToBackstack(Fragment fragmentToAdd) {
        if(mainHandler == null){
            mainHandler = new Handler(getMainLooper());
        }
        try{
            mainHandler.removeCallbacks(null);
            mainHandler.post(() -> {

                String backStackName = fragmentToAdd.getClass().getSimpleName();
                FragmentManager fm = this.fragmentManager;
                boolean wodnt = false;
                if(fragmentToAdd.isAdded() && isFragmentInCurrentStack(fm, fragmentToAdd)) {

                   fm
                    .beginTransaction()
                    .show(fragmentToAdd)
                    .setReorderingAllowed(true)
                    .commitNowAllowingStateLoss();
                   return;
                }
                try {
                    wodnt = fm.popBackStackImmediate(backStackName, 0);
                } catch (IllegalStateException e){
                    Logger.e(TAG, "addFragmentByAddingToBackstack() popBackStackImmediate CATCH. Exception: " + e);
                }
                if (!wodnt) {

                    if (fragmentToAdd.isAdded()) {
                        return;
                    }

                    // add the fragment to the container
                    FragmentTransaction ft = fm.beginTransaction()
                            .add(R.id.fragment_container, fragmentToAdd, backStackName)
                            .addToBackStack(backStackName);
                    addFragmentAnimation(fragmentToAdd);
                    if (!isChangingConfigurations() && isTransactionSafe) {
                        // Asynchronous commit, since commitNow is not allowed for a transaction
                        // added to the back stack.
                        ft.setReorderingAllowed(true).commitAllowingStateLoss();
                    }
                }
            });
        } catch (Exception e){
            logCrashlyticsAndPrintStacktrace(e);
            Logger.e(TAG, "addFragmentByAddingToBackstack() main CATCH. Exception: " + e);
        }
    }

    /**
     * Pending posts are not cancelled here, so the removal runs after any change already queued.
     */
    public void remove(Fragment fragmentToRemove) {
        if(mainHandler == null){
            mainHandler = new Handler(getMainLooper());
        }
        try{
            mainHandler.post(() -> {

                FragmentManager fm = this.fragmentManager;
                // Runs queued transactions first, so isAdded reflects them before deciding.
                fm.executePendingTransactions();
                if(fragmentToRemove.isAdded() && isFragmentInCurrentStack(fm, fragmentToRemove)) {
                    FragmentTransaction ft = fm.beginTransaction()
                            .remove(fragmentToRemove);
                    if (!isChangingConfigurations() && isTransactionSafe) {
                        ft.setReorderingAllowed(true).commitNowAllowingStateLoss();
                    }
                }
            });
        } catch (Exception e){
            logCrashlyticsAndPrintStacktrace(e);
            Logger.e(TAG, "addFragmentByAddingToBackstack() main CATCH. Exception: " + e);
        }
    }

    public void clearBackStack() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry synchronously.
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
      }

    public void popBackStack() {
        // Asynchronous; the pop happens when the manager next executes pending transactions.
        fragmentManager.popBackStack();
    }
    public void popBackStackImmediate() {
        // Synchronous pop; it throws IllegalStateException if called after state has been saved.
        fragmentManager.popBackStackImmediate();
    }

    public Fragment currentFragment() {
        Fragment currentFragment;
        currentFragment = fragmentManager.findFragmentById(FragmentExtensions.fragmentContainerId);
        return currentFragment;
    }

    public boolean isRootInStack() {
        // The root is shown when no back stack entries exist.
        if (fragmentManager.getBackStackEntryCount() == 0) {
            return true;
        }
        return false;
    }

    public void setStatusBarColor(){
        boolean isDarkMode = Extensions.isDarkMode(this);

        Window window = this.getWindow();

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            if(isDarkMode) {
                // Dark mode clears only the light-status-bar flag and keeps the others; light mode
                // sets that flag and replaces all other visibility flags.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        // The status bar color is set on every API level this code reaches, after the icon style.
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.contrast));
    }

    public void blockScreenAgainstUserActions(boolean isLocked) {
            View coverView = findViewById(R.id.fullscreenCover);
            // Without a cover view in the layout, this call does nothing.
            if(coverView != null) {
                coverView.setVisibility(isLocked ? View.VISIBLE : View.GONE);
            }
    }


    private void subscribeBus(){
        if(mEventBus != null)
        {
            GeneralBaseActivity activity = this;
            // Events are delivered on the main thread; an error terminates the subscription and is
            // passed to Extensions::toCrashlyticsAndLogout, so later events are not received until
            // the next resume subscribes again.
            mRxBusDisposable = mEventBus.toObserverable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            (o)->{
                                activity.handlerBus(o);
                            },
                            Extensions::toCrashlyticsAndLogout
                    );
        }

    }

    private void autoUnsubBus() {
        // Safe to call repeatedly; disposing an already-disposed subscription has no effect.
        this.mRxBusDisposable.dispose();
    }

    private void handlerBus(Object o){
        if(o instanceof BusEvents){
            BusEvents eventType = (BusEvents)o;
            // SHOW_ERROR_MESSAGE carries a Pair of error type and list for the popup; RELOGIN asks
            // the presenter to log in again; all other events are ignored.
            if(eventType == BusEvents.SHOW_ERROR_MESSAGE){
                Pair data = (Pair) eventType.getData();
                DialogFactory.showPopupMessage(this, (ErrorCodesType) data.getFirst(), (List) data.getSecond());
            } else if(eventType == BusEvents.RELOGIN){
                this.presenter.relogin();
            }
        }
    }

    public void printBackStack(){
    }

}
