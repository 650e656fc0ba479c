/*
 * Drives a favourites list screen: it loads the user's favourite experts and single expert details
 * through the inherited use cases and hands the results to an attached FavoritesListView. setView
 * must be called before fetchExpertDetails, because it creates the compositeDisposable that method
 * adds to, while fetchFavorites uses the inherited disposables container instead. Results reach
 * the view only while it is attached, and onDestroy detaches the view and releases the
 * subscriptions held by both containers.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.base.Extensions;
import com.velmeren.shared.app.domain.ExpertDetailsUseCase;
import com.velmeren.shared.app.domain.ExpertListingsUseCase;
import com.velmeren.shared.app.domain.FavoritesActionUseCase;
import com.velmeren.shared.app.model.expert.expertNewModels.ExpertListRequestModel;
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails;
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ExpertListings;
import com.velmeren.shared.app.networking.VelmerenApiRepo;
import com.velmeren.shared.app.views.FavoritesListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class FavoriteListPresenter extends ExpertListPresenterBase {

    /**
     * Holds the expert-details subscriptions and is null until setView runs; once onDestroy
     * disposes it, any later add disposes the new item at once unless setView replaces the
     * container first.
     */
    private CompositeDisposable compositeDisposable;
    private FavoritesListView mView;
    private CompositeSubscription mSubscriptions;

    @Inject
    public FavoriteListPresenter(VelmerenApiRepo velmerenApiRepo,
                                 ExpertListingsUseCase expertListingsUseCase,
                                 ExpertDetailsUseCase expertDetailsUseCase,
                                 FavoritesActionUseCase favoritesActionUseCase) {
        super(velmerenApiRepo, expertListingsUseCase, expertDetailsUseCase, favoritesActionUseCase);
    }

    public void setView(FavoritesListView view) {
        this.mView = view;
        mSubscriptions = new CompositeSubscription();
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        mView = null;
        if (mSubscriptions != null) {
            mSubscriptions.unsubscribe();
        }
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        // The inherited container is cleared rather than disposed, so it still accepts
        // fetchFavorites work after this call.
        disposables.clear();
    }

    public void fetchExpertDetails(int userId, int offerId) {

        // No scheduler is chosen here, so threading is whatever fetchExpertDetailsObservable sets
        // up.
        Disposable disposables = fetchExpertDetailsObservable(userId, offerId)
                .subscribe(this::onExpertDetailsLoaded, Extensions::toCrashlyticsAndLogout);
        compositeDisposable.add(disposables);
    }

    private void onExpertDetailsLoaded(ContentItemForDetails expertList) {
        // Reading mView once means the null check and the call use the same reference, even if
        // onDestroy clears the field in between.
        FavoritesListView view = mView;

        if (view == null) return;

        view.onExpertDetailsLoaded(expertList);
    }

    public void fetchFavorites() {

        ExpertListRequestModel requestModel = new ExpertListRequestModel();

        disposables.add(favoritesActionUseCase.get(requestModel)
                .map(ExpertListings::getContentForList)
                .map(experts -> {
                    // The list is stored in base class state as a side effect before it is
                    // wrapped; for example, three experts become ExpertListings(3, true, list) in
                    // the next step.
                    setCurrentExperts(experts);
                    return experts;
                })
                .map(experts -> new ExpertListings(
                        experts.size(),
                        true,
                        experts))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(expertListings -> {
                    FavoritesListView view = mView;
                    if (view != null) view.showData(expertListings);
                }, Extensions::toCrashlyticsAndLogout));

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
}
