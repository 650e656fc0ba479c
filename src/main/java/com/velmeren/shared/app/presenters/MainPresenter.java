/*
 * Drives the main screen by logging in with the stored credentials to save a mandator number and
 * API token, copying a GraphQL token from remote config, and loading the version through the
 * repository inherited from BaseMainPresenter. The presenter is its own Callback for the version
 * request, so onSuccess and onError receive that result and pass it to the attached MainView.
 * setView must run before getVersion, because it creates the container that getVersion adds to.
 * onDestroy detaches the view and cancels pending work, and later results are dropped.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.base.BaseMainPresenter;
import com.velmeren.shared.app.domain.ExpertListingsUseCase;
import com.velmeren.shared.app.domain.FacePositionUseCase;
import com.velmeren.shared.app.domain.FavoritesActionUseCase;
import com.velmeren.shared.app.domain.LoginUseCase;
import com.velmeren.shared.app.domain.UserUseCase;
import com.velmeren.shared.app.model.VelmerenModel;
import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.networking.VelmerenApiRepo;
import com.velmeren.shared.app.views.MainView;

import common.android.utils.helpers.FirebaseRemoteConfigUtil;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class MainPresenter extends BaseMainPresenter implements Presenter, VelmerenApiRepo.Callback<VelmerenModel> {

    private MainView mView;
    private CompositeSubscription mSubscriptions;
    private CompositeDisposable mCompositeDisposables;

    @Inject
    public MainPresenter(
            VelmerenApiRepo velmerenApiRepo,
            FacePositionUseCase facePositionUseCase,
            ExpertListingsUseCase expertListingsUseCase,
            FavoritesActionUseCase favoritesActionUseCase,
            UserUseCase userUseCase,
            LoginUseCase loginUseCase,
            ILocalUser localUser
    ) {
        super(
                velmerenApiRepo,
                facePositionUseCase,
                expertListingsUseCase,
                favoritesActionUseCase,
                userUseCase,
                loginUseCase,
                localUser
        );
    }

    public void getApiToken() {

        // Credentials are read from LocalUser on each call, and the response writes the mandator
        // number and then the API token back there. No view is needed, so this runs even when none
        // is attached.
        mVelmerenApiRepo.login(LocalUser.getUsername(), LocalUser.getPassword(), model -> {

            LocalUser.setMandatorNo(model.getCommonResponse().getMandator());
            LocalUser.setLoginApiToken(model.getCommonResponse().getApiToken());

        });
    }

    public void getGraphQlToken() {

        LocalUser.setGraphQLToken(FirebaseRemoteConfigUtil.getString("gql_token_android"));
    }

    /**
     * Each call replaces both containers, so work added before a second setView is no longer
     * cancelled by onDestroy.
     */
    public void setView(MainView view) {
        this.mView = view;
        this.mSubscriptions = new CompositeSubscription();
        this.mCompositeDisposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        this.mView = null;

        // Both containers are null until setView has run. After unsubscribe, a
        // CompositeSubscription also cancels anything added later, until setView creates a new
        // one.
        if (this.mSubscriptions != null) {
            this.mSubscriptions.unsubscribe();
        }
        if (this.mCompositeDisposables != null) {
            this.mCompositeDisposables.clear();
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    public void getVersion() {

        // A non-null view means setView has run, so mSubscriptions exists for the add below.
        if (this.mView == null) {
            return;
        }

        Subscription subscription = this.mVelmerenApiRepo.getVersion(MainPresenter.this);

        this.mSubscriptions.add(subscription);
    }

    @Override
    public void onSuccess(VelmerenModel velmerenModel) {

        if (this.mView == null) {
            return;
        }

        this.mView.onVersionLoadSuccess(velmerenModel);
    }

    @Override
    public void onError(Exception e) {

        if (this.mView == null) {
            return;
        }

        this.mView.onVersionLoadFailed(e);
    }
}
