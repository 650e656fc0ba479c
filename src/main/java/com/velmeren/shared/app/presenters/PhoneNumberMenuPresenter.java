/*
 * Backs the phone number menu: it loads the user profile through UserUseCase, and changes the
 * active terminal or updates a terminal's number through the API repository, passing each result
 * to the attached PhoneNumberMenuView. Profile loads are io.reactivex streams kept in a
 * CompositeDisposable, while the repository calls return rx Subscriptions kept in a
 * CompositeSubscription. setView creates both, so it must run before any request. onDestroy
 * detaches the view, unsubscribes the rx requests and clears the disposables. Terminal results
 * pass through private handlers that drop them once no view is attached.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.domain.UserUseCase;
import com.velmeren.shared.app.model.Terminal;
import com.velmeren.shared.app.model.UserProfile;
import com.velmeren.shared.app.networking.VelmerenApiRepo;
import com.velmeren.shared.app.networking.IVelmerenApiRepo;
import com.velmeren.shared.app.views.PhoneNumberMenuView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class PhoneNumberMenuPresenter implements Presenter {

    private PhoneNumberMenuView mView;
    private CompositeSubscription mSubscriptions;
    /**
     * Held as the IVelmerenApiRepo interface, although the constructor takes the concrete
     * VelmerenApiRepo.
     */
    private IVelmerenApiRepo mVelmerenApiRepo;
    private UserUseCase userUseCase;

    public PhoneNumberMenuPresenter(VelmerenApiRepo velmerenApiRepo, UserUseCase userUseCase) {
        mVelmerenApiRepo = velmerenApiRepo;
        this.userUseCase = userUseCase;
    }

    private CompositeDisposable mDisposables;

    public void setView(PhoneNumberMenuView velmerenActivity) {
        mView = velmerenActivity;
        mSubscriptions = new CompositeSubscription();
        mDisposables = new CompositeDisposable();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        mView = null;
        if (mSubscriptions != null) mSubscriptions.unsubscribe();
        // clear disposes any pending profile load but leaves the composite usable for later
        // additions.
        if (mDisposables != null) mDisposables.clear();
    }


    // region _____ Load Profile _____
    public void loadProfile() {
        // The load runs on the io scheduler and delivers on the Android main thread. The Throwable
        // from the stream is wrapped in an Exception for the view.
        if (mView == null) return;
        mDisposables.add(userUseCase.loadProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profile -> mView.onProfileLoadSuccess(profile),
                        e -> mView.onProfileLoadFailed(new Exception(e))));
    }
    // endregion

    // region _____ Change Active Terminal _____
    public void changeActiveTerminal(Terminal terminal) {
        if (mView == null) return;
        // One shared callback object serves every call, since it holds no per-request values.
        Subscription s = mVelmerenApiRepo.changeActiveTerminal(terminal, changeActiveTerminalCallback);
        mSubscriptions.add(s);
    }

    /**
     * Created with the presenter. Its results go through the private handlers, which check for an
     * attached view.
     */
    VelmerenApiRepo.Callback<UserProfile> changeActiveTerminalCallback = new VelmerenApiRepo.Callback<UserProfile>() {
        @Override
        public void onSuccess(UserProfile object) {
            onTerminalChangeSuccess(object);
        }
        @Override
        public void onError(Exception error) {
            onTerminalChangeFailed(error);
        }
    };
    // endregion

    // region _____ Update Number _____
    public void updateTerminal(Terminal.PhoneNumberType ptype, String newNumber, Boolean terminalChargeTypeHasChanged) {
        if (mView == null) return;
        // A new callback is built for each call and captures newNumber and the charge-type flag,
        // so each reply is reported with the values of its own request.
        Subscription s = mVelmerenApiRepo.updateTerminal(ptype, newNumber, updateTerminalCallback(newNumber, terminalChargeTypeHasChanged));

        // A null Subscription from the repository is accepted and simply not tracked.
        if (s != null) mSubscriptions.add(s);
    }

    /**
     * The flag is reported on both success and failure, so the view learns about the charge-type
     * change whichever way the update ends.
     */
    VelmerenApiRepo.Callback<UserProfile> updateTerminalCallback(final String newNumber, final boolean terminalChargeTypeHasChanged) {
        return new VelmerenApiRepo.Callback<UserProfile>() {
            @Override
            public void onSuccess(UserProfile object) {
                onTerminalUpdateSuccess(object, newNumber, terminalChargeTypeHasChanged);
            }
            @Override
            public void onError(Exception error) {
                onTerminalUpdateFailed(error, terminalChargeTypeHasChanged);
            }
        };
    }
    // endregion

    // region _____ On Result _____
    private void onTerminalChangeSuccess(UserProfile object) {
        if (mView == null) return;
        mView.onTerminalChangeSuccess(object);
    }
    private void onTerminalChangeFailed(Exception error) {
        if (mView == null) return;
        mView.onTerminalChangeFailed(error);
    }
    private void onTerminalUpdateSuccess(UserProfile object, String newNumber, Boolean terminalChargeTypeHasChanged) {
        if (mView == null) return;
        mView.onTerminalUpdateSuccess(object, newNumber, terminalChargeTypeHasChanged);
    }

    private void onTerminalUpdateFailed(Exception error, Boolean terminalChargeTypeHasChanged) {
        if (mView == null) return;
        mView.onTerminalUpdateFailed(error, terminalChargeTypeHasChanged);
    }
    // endregion

}
