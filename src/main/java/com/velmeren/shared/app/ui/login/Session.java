/*
 * Holds process-wide login state and moves the UI between signed-in, guest and logged-out states.
 * loginWithStoredUser replays the stored credentials against the API, and on success
 * setCurrentUser stores them, refreshes the drawer and picks the next screen. activateGuestMode
 * clears the stored user and does the same UI update on the main thread. showLogin pushes the
 * login fragment unless one is already present. saveUser stores credentials and profile and
 * refreshes the drawer without changing screens.
 */
package com.velmeren.shared.app.ui.login;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.velmeren.shared.Environment;
import com.velmeren.shared.app.VelmerenApplication;
import com.velmeren.shared.app.base.Extensions;
import com.velmeren.shared.app.base.GeneralBaseActivity;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.model.UserProfile;
import com.velmeren.shared.app.network.RequestProvider;
import com.velmeren.shared.app.networking.VelmerenApiRepo;
import com.velmeren.shared.app.ui.baseFragments.BaseFragment;
import com.velmeren.shared.app.ui.drawer.IDrawer;
import com.velmeren.shared.app.ui.expertsList.ExpertListFragment;
import com.velmeren.shared.app.ui.mainMenu.MainMenuFactoryGeneral;
import com.velmeren.shared.app.ui.provider.FragmentProvider;
import com.velmeren.shared.app.ui.splashScreen.SplashScreenFragment;
import com.appboy.Appboy;
import com.common.android.utils.ContextHelper;
import com.common.android.utils.logging.Logger;

import common.android.utils.analytics.Accengage;
import common.android.utils.extensions.ProviderExtensions;
import common.android.utils.interfaces.ILoginListener;
import common.android.utils.localization.Localization;
import common.android.utils.ui.DialogFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Enum singleton. Its composites collect login and guest-mode work for the life of the process;
 * a login's subscription is removed from them when it ends.
 */
public enum Session {
    instance;

    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    private final CompositeDisposable mDisposables = new CompositeDisposable();


    /**
     * If both credentials are null or empty and a listener is given, the listener gets
     * onError(null) and the method returns. With no listener, it carries on to the null check
     * below.
     */
    public void loginWithStoredUser(final VelmerenApiRepo.Callback<UserProfile> requestExecutorListener) {
        // When both credentials are empty, the listener gets onError with a null exception and
        // nothing else happens. Without a listener, execution continues.
        if (TextUtils.isEmpty(LocalUser.getUsername()) && TextUtils.isEmpty((LocalUser.getPassword())) && requestExecutorListener != null) {
            requestExecutorListener.onError(null);
            return;
        }
        final String username = LocalUser.getUsername();
        final String password = LocalUser.getPassword();
        // Only null credentials lead to a logout; empty but non-null values still go on to a login
        // request.
        if (username == null || password == null) {
            MainMenuFactoryGeneral.logout();
            return;
        }

        // The one-element array lets the callbacks refer to the subscription, which is known only
        // after login returns. If a callback runs before it is set, removal is skipped.
        final Subscription[] holder = new Subscription[1];
        final Subscription subscription = VelmerenApplication.getApplicationComponent().getVelmerenApiRepo().login(username, password, new VelmerenApiRepo.Callback<UserProfile>() {
            @Override
            public void onSuccess(UserProfile userProfile) {
                // The caller's listener is told before setCurrentUser, so it sees the result
                // before the screen changes.
                if (holder[0] != null) mSubscriptions.remove(holder[0]);
                if (requestExecutorListener != null) requestExecutorListener.onSuccess(userProfile);
                setCurrentUser(username, password, userProfile);

                Accengage.trackLogin(Appboy.getInstance(ContextHelper.getActivity()).getCurrentUser());

                Localization.update(Environment.usersPhraseappLanguage());
            }

            @Override
            public void onError(Exception e) {
                if (holder[0] != null) mSubscriptions.remove(holder[0]);
                if (requestExecutorListener != null) requestExecutorListener.onError(e);
                e.printStackTrace();
                // An error dialog is shown only when the exception carries a message.
                if (e.getMessage() != null) {
                    DialogFactory.createErrorDialog(e.getMessage()).show();
                }
            }
        });
        holder[0] = subscription;
        mSubscriptions.add(subscription);
    }

    public synchronized void activateGuestMode() {

        // The cached experts are loaded only as a trigger. Because observeOn comes before map, the
        // map step, and so the state reset, runs on the main thread. Errors go to the shared
        // crash-report-and-logout handler.
        mDisposables.add(LocalUser.getCachedExperts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(expertListMapper -> {
                    activateGuestModeOnMainThread();
                    return expertListMapper;
                })
                .subscribe(
                        overviewDataMapper -> Logger.d(ExpertListFragment.TAG, "activateGuestMode() is done!"),
                        Extensions::toCrashlyticsAndLogout));
    }

    /**
     * Clears the stored user, resets the current user with all arguments null, then invalidates
     * the request provider so later requests are built fresh.
     */
    public synchronized void activateGuestModeOnMainThread() {
        LocalUser.clear();
        setCurrentUser(null, null, null);
        RequestProvider.invalidate();
    }

    public synchronized void setCurrentUser(final String username, final String password, final UserProfile usersProfile) {
        // A non-null password stores the credentials, even if username is null. The all-null case
        // below clears both the credentials and the profile.
        if (password != null){
            LocalUser.setUser(username, password);
        }
        if (username == null && password == null && usersProfile == null) {
            LocalUser.setUser(null, null);
            LocalUser.setUserProfile(null);
        }

        // The drawer is refreshed only when one exists, for example when an activity hosts it.
        IDrawer listener = ProviderExtensions.getDrawerViewHolder();
        if (listener != null){
            listener.setUserName(usersProfile);
            listener.updateMenu();
            listener.updateNavigationBar();
        }

        // rootInStack is null when there is no current activity. That case enters the first
        // branch, but the inner activity check then does nothing.
        final Boolean rootInStack = ContextHelper.getActivity() != null
                ? ((GeneralBaseActivity) ContextHelper.getActivity()).isRootInStack()
                : null;
        if (rootInStack == null || !rootInStack) {
            // Going back needs an activity, and Looper.myLooper() is non-null only on a thread
            // that has a looper. The opt-in dialog is posted to the main looper 2300 ms later.
            if (ContextHelper.getActivity() != null && Looper.myLooper() != null) {
                ContextHelper.getActivity().onBackPressed();
                new Handler(Looper.getMainLooper()).postDelayed(FragmentProvider::showPushNotificationOptInOutDialog, 2300);
            }
        } else {
            // At the root of the stack, guest mode replaces the screen with a new LoginFragment;
            // otherwise the expert list is shown.
            if (LocalUser.isInGuestMode()) {
                try {
                    if (ContextHelper.getActivity() != null) {
                        ((GeneralBaseActivity) ContextHelper.getActivity()).changeFragment(new LoginFragment());
                    }
                } catch (Exception e) {
                    Logger.e(ExpertListFragment.TAG, e.getMessage());
                }
            } else {
                try {
                    final GeneralBaseActivity activity = (GeneralBaseActivity) ContextHelper.getActivity();
                    // The splash screen is not replaced, so it can finish its own navigation.
                    if (activity != null && !(activity.currentFragment() instanceof SplashScreenFragment))
                        activity.changeFragment(new ExpertListFragment());
                } catch (Exception e) {
                    Logger.e(ExpertListFragment.TAG, e.getMessage());
                }
            }
        }

    }


    public void showLogin(ILoginListener listener) {
        // The login fragment's simple class name is its tag, so an existing login screen stops a
        // second one from being pushed.
        if (ContextHelper.getFragmentActivity() != null && ContextHelper.getFragmentActivity().getSupportFragmentManager().findFragmentByTag(LoginFragment.class.getSimpleName()) != null) {
            return;
        }

        if (ContextHelper.getActivity() == null)
            return;

        // currentFragment is cast to BaseFragment, and login is pushed only while that fragment's
        // isVisible flag is set. The login fragment is reused from the activity with the given
        // listener attached, and added to the back stack.
        if (((BaseFragment)((GeneralBaseActivity) ContextHelper.getActivity()).currentFragment()).isVisible
                && ContextHelper.getActivity() != null) {

            LoginFragment logInFragment = (LoginFragment) ((GeneralBaseActivity) ContextHelper.getActivity()).getLogInFragment();
            ((GeneralBaseActivity) ContextHelper.getActivity()).changeFragmentByAddingToBackstack(logInFragment.setLoginListener(listener));
        }
    }

    /**
     * Unlike setCurrentUser, this always overwrites both credentials and profile, including with
     * nulls, and only updates the drawer's name and menu. The navigation bar and the current
     * screen are left unchanged.
     */
    public synchronized void saveUser(String username, String password, UserProfile usersProfile) {
        LocalUser.setUser(username, password);
        LocalUser.setUserProfile(usersProfile);

        IDrawer listener = ProviderExtensions.getDrawerViewHolder();
        if(listener != null){
            listener.setUserName(usersProfile);
            listener.updateMenu();
        }
    }

}
