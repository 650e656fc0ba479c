/*
 * Sends e-mail setting changes to VelmerenApiRepo and reports progress, success and failure back
 * to an attached EmailSettingsView. setView must come before doUpdate, because it creates the
 * subscription group that each request is added to. onDestroy drops the view and unsubscribes that
 * group along with every request added to it. Every callback checks for a null view first, so
 * results that arrive after onDestroy are ignored.
 */
package com.velmeren.shared.app.ui.myBelrozo.settings.settingsEmail;

import com.velmeren.shared.app.model.UserProfile;
import com.velmeren.shared.app.networking.VelmerenApiRepo;
import com.velmeren.shared.app.presenters.Presenter;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class EmailSettingsPresenter implements Presenter, VelmerenApiRepo.Callback<UserProfile> {

    private EmailSettingsView mView;
    /**
     * Replaced on each setView; once unsubscribed, it also unsubscribes anything added to it
     * later, until setView creates a new one.
     */
    private CompositeSubscription mSubscriptions;
    private VelmerenApiRepo mVelmerenApiRepo;

    public EmailSettingsPresenter(VelmerenApiRepo velmerenApiRepo) {
        mVelmerenApiRepo = velmerenApiRepo;
    }

    public void setView(final EmailSettingsView view) {
        mView = view;
        mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void onResume() {
        // called when view is visible to user
    }

    @Override
    public void onPause() {
        // called when view is moving to background or is not visible to user anymore
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        // view is destroyed, dont hold reference to it anymore
        mView = null;
        if (mSubscriptions != null) {
            mSubscriptions.unsubscribe();
        }
    }

    public void doUpdate(final UserProfile userProfile) {
        // With no view attached the request is not sent at all, so changes made after onDestroy
        // are dropped.
        if (mView == null) { return; }

        mView.onUpdateProgress();

        Subscription subscription = mVelmerenApiRepo.doUpdateEmailSettings(userProfile, new VelmerenApiRepo.Callback<UserProfile>() {
            @Override
            public void onSuccess(final UserProfile data) {
                if (mView == null) { return; }
                mView.onUpdateSuccess(data);
            }

            @Override
            public void onError(final Exception e) {
                if (mView == null) { return; }
                mView.onRegistrationFailed(e);
            }
        });
        mSubscriptions.add(subscription);
    }

    /**
     * Handles results the same way as the anonymous callback in doUpdate, passing them to the view
     * only while one is attached.
     */
    @Override
    public void onSuccess(final UserProfile data) {
        if (mView == null) { return; }
        mView.onUpdateSuccess(data);
    }

    @Override
    public void onError(final Exception e) {
        if (mView == null) { return; }
        mView.onRegistrationFailed(e);
    }

}
