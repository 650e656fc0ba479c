/*
 * Registers a new user and logs users in through the API repository, reporting each outcome to a
 * RegistrationView. The presenter implements two callback interfaces: the two-argument onSuccess
 * and onError handle registration, and the one-argument versions handle login. setView creates the
 * subscription sets that both requests use, so it must be called first. Once a registration
 * succeeds, a flag stays set for isRegistrationSuccessful to report.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.model.VelmerenModel;
import com.velmeren.shared.app.model.NewUser;
import com.velmeren.shared.app.model.UserProfile;
import com.velmeren.shared.app.networking.VelmerenApiRepo;
import com.velmeren.shared.app.views.RegistrationView;

import io.reactivex.disposables.CompositeDisposable;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RegistrationPresenter implements Presenter,
        VelmerenApiRepo.Callback2<NewUser, VelmerenModel>, VelmerenApiRepo.Callback<UserProfile> {

    private final VelmerenApiRepo mVelmerenApiRepo;
    private CompositeSubscription mSubscriptions;
    private CompositeDisposable disposables;
    /**
     * Set only in the registration success handler and never reset, so it stays true for the life
     * of this instance.
     */
    private boolean registrationSuccessful = false;

    /* Constructors */
    public RegistrationPresenter(final VelmerenApiRepo VelmerenApiRepo) {
        mVelmerenApiRepo = VelmerenApiRepo;
    }

    /*Public section*/
    private RegistrationView mView;

    /**
     * Both sets are created here, so onDestroy's null checks only matter if setView was never
     * called.
     */
    public void setView(RegistrationView mView) {
        this.mView = mView;
        this.mSubscriptions = new CompositeSubscription();
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        this.mView = null;

        if (this.mSubscriptions != null) {
            this.mSubscriptions.unsubscribe();
        }

        // clear, unlike dispose, leaves the set usable after onDestroy.
        if(this.disposables != null)
            this.disposables.clear();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    public boolean isRegistrationSuccessful() {
        return registrationSuccessful;
    }

    public void doRegister(NewUser newUser) {
        if (mView == null) {
            return;
        }

        // The outcome arrives through the Callback2 onSuccess or onError pair.
        Subscription sub = mVelmerenApiRepo.doRegister(newUser, this);
        mSubscriptions.add(sub);
    }

    public void login(String username, String password) {
        if (mView == null) {
            return;
        }

        Subscription sub = mVelmerenApiRepo.login(username, password, this);

        if (mSubscriptions != null) {
            // clear unsubscribes everything tracked so far, so starting a login cancels a
            // registration request that is still pending.
            mSubscriptions.clear();
            mSubscriptions.add(sub);
        }

    }

    /*Callback2<NewUser, VelmerenModel> section*/

    @Override
    public void onSuccess(NewUser newUser, VelmerenModel velmerenModel) {
        if (mView == null) {
            return;
        }

        // The flag is set before the view is notified, so the view can read
        // isRegistrationSuccessful inside its own success handler.
        registrationSuccessful = true;

        mView.onRegistrationSuccess(newUser, velmerenModel);

    }

    @Override
    public void onError(NewUser newUser, Exception error) {

        if (mView == null) {
            return;
        }

        mView.onRegistrationFailed(error);
    }

    /*Callback<UserProfile> section*/
    @Override
    public void onSuccess(UserProfile userProfile) {

        if (mView == null) {
            return;
        }

        mView.onLoginSuccess(userProfile);
    }

    @Override
    public void onError(Exception error) {
        if (mView == null) {
            return;
        }

        mView.onLoginFailed(error);
    }
}
