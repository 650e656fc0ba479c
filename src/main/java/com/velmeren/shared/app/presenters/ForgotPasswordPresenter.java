/*
 * A presenter for a password reset screen that sends the entered email through VelmerenApiRepo and
 * acts as the request's own callback, passing success or failure to an attached
 * ForgotPasswordView. setView must come first, since it attaches the view and creates the
 * subscription container. onDestroy detaches the view and unsubscribes any request still running.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.model.ForgottenPasswordResponse;
import com.velmeren.shared.app.networking.VelmerenApiRepo;
import com.velmeren.shared.app.views.ForgotPasswordView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ForgotPasswordPresenter implements Presenter, VelmerenApiRepo.Callback<ForgottenPasswordResponse>{
    private VelmerenApiRepo mVelmerenApiRepo;
    private ForgotPasswordView mView;
    private CompositeSubscription mSubscriptions;

    public ForgotPasswordPresenter(VelmerenApiRepo apiRepo) {
        mVelmerenApiRepo = apiRepo;
    }

    public void setView(ForgotPasswordView view) {
        mView = view;
        mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void onDestroy() {
        mView = null;

        if (mSubscriptions != null) {
            mSubscriptions.unsubscribe();
        }
    }

    public void doForgotPassword(String email) {
        // Without a view no request is sent, which also keeps mSubscriptions, null before setView,
        // from being touched.
        if (mView == null) return;

        Subscription subscription = mVelmerenApiRepo.doForgotRequest(email, this);
        mSubscriptions.add(subscription);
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
    public void onSuccess(ForgottenPasswordResponse model) {
        // Copying mView to a local keeps the check and the call on one reference, and results that
        // arrive after onDestroy are dropped.
        ForgotPasswordView view = mView;

        if (view == null) return;

        view.onForgottenPasswordSuccess(model);
    }

    @Override
    public void onError(Exception e) {
        ForgotPasswordView view = mView;

        if (view == null) return;

        view.onForgottenPasswordFailed(e);
    }
}
