/*
 * Runs server-side validation of a NewUser for a registration step fragment and sends the outcome
 * straight to that fragment. Unlike the other presenters, its subscription set is created once
 * with the object, so setView only attaches the fragment. onDestroy detaches the fragment and
 * cancels any validation still in flight.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.model.NewUser;
import com.velmeren.shared.app.networking.VelmerenApiRepo;
import com.velmeren.shared.app.ui.registration.pages.BaseStepFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ValidationPresenters implements Presenter {

    private VelmerenApiRepo mVelmerenApiRepo;

    /**
     * The set is final and created once, so it exists even if setView was never called.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    /* Constructors */
    public ValidationPresenters(final VelmerenApiRepo VelmerenApiRepo) {
        mVelmerenApiRepo = VelmerenApiRepo;
    }

    /*Public section*/
    private BaseStepFragment mView;

    /**
     * Attaches the fragment only; no subscription set is created here.
     */
    public void setView(BaseStepFragment mView) {
        this.mView = mView;
    }

    @Override
    public void onDestroy() {
        mView = null;
        // clear keeps the set usable, so validation can run again after a later setView.
        mSubscriptions.clear();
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

    /**
     * Returns without a request when no fragment is attached.
     */
    public void doValidation(NewUser newUser) {
        if (mView == null) {
            return;
        }

        // Runs on the io scheduler. onValid or onValidationError is called on the Android main
        // thread on the fragment captured here, unless onDestroy cancels the request first.
        mSubscriptions.add(mVelmerenApiRepo.doRegisterValidation(newUser)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::onValid, mView::onValidationError));

    }
}
