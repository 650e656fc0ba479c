/*
 * Drives a list of popular experts. It loads the listings for one fixed filter category, loads the
 * user profile, fetches one expert's details, and adds or removes an expert from favorites,
 * handing each result to the attached PopularExpertListView. All work runs as io.reactivex streams
 * subscribed on the io scheduler and observed on the Android main thread. Each stream is added to
 * a CompositeDisposable that setView creates, so setView must come first. A successful favorite
 * change triggers loadProfile, so the view sees the reloaded profile instead of the change's own
 * result. onDestroy detaches the view and clears the disposables.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.base.Extensions;
import com.velmeren.shared.app.domain.ExpertDetailsUseCase;
import com.velmeren.shared.app.domain.ExpertListingsUseCase;
import com.velmeren.shared.app.domain.FavoritesActionUseCase;
import com.velmeren.shared.app.domain.UserUseCase;
import com.velmeren.shared.app.model.FilterCategory;
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails;
import com.velmeren.shared.app.network.favorite.FavoriteRequest;
import com.velmeren.shared.app.views.PopularExpertListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import rx.subscriptions.CompositeSubscription;

public class PopularExpertListPresenter implements Presenter {

    private PopularExpertListView mView;
    private CompositeSubscription mSubscriptions;

    private final ExpertListingsUseCase expertListingsUseCase;
    private final ExpertDetailsUseCase expertDetailsUseCase;
    private final UserUseCase userUseCase;
    private final FavoritesActionUseCase favoritesActionUseCase;

    private CompositeDisposable disposables;

    public PopularExpertListPresenter(ExpertListingsUseCase expertListingsUseCase,
                                      ExpertDetailsUseCase expertDetailsUseCase,
                                      UserUseCase userUseCase,
                                      FavoritesActionUseCase favoritesActionUseCase) {
        this.expertListingsUseCase = expertListingsUseCase;
        this.expertDetailsUseCase = expertDetailsUseCase;
        this.userUseCase = userUseCase;
        this.favoritesActionUseCase = favoritesActionUseCase;
    }

    public void setView(PopularExpertListView popularExpertListView) {
        mView = popularExpertListView;
        mSubscriptions = new CompositeSubscription();
        disposables = new CompositeDisposable();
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
        if (disposables != null) disposables.clear();
    }

    /**
     * Builds the filter as a one-element array whose FilterCategory gets the same string both as
     * its constructor argument and as its category number. Both boolean flags are passed as false.
     */
    public void loadPopularExperts() {
        if (mView == null) {
            return;
        }

        FilterCategory[] arg = new FilterCategory[]{
                new FilterCategory("20003142").setCategoryNo("20003142")
        };

        disposables.add(
                expertListingsUseCase.getWithRestApi(arg, false, false)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(listings -> {
                            // mView is copied into a local when the result arrives, so the null
                            // check and the call use the same value.
                            PopularExpertListView v = mView;
                            if (v != null) {
                                v.onExpertsLoaded(listings);
                            }
                        }, e -> {
                            PopularExpertListView v = mView;
                            if (v != null) {
                                v.onExpertsFailedToLoad(new Exception(e));
                            }
                        })
        );
    }

    public void loadProfile() {
        if (mView == null) {
            return;
        }

        // mView::onProfileLoadSuccess binds to the view attached at subscribe time. The error
        // lambda reads mView only when an error arrives.
        disposables.add(userUseCase.loadProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::onProfileLoadSuccess, (e) -> mView.onProfileLoadFailed(new Exception(e))));
    }

    /**
     * The category number is passed as its decimal string, so 42 becomes "42", and the listing
     * number is passed as an int.
     */
    public void fetchExpertDetails(int listingCategoryNo, int listingNo) {
        if (mView == null) {
            return;
        }

        disposables.add(
                expertDetailsUseCase.get(String.valueOf(listingCategoryNo), listingNo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onExpertDetailsLoaded, r -> onExpertDetailsFailedToLoad(new Exception(r)))
        );
    }

    /**
     * Only addExpertNo and removeExpertNo start a request. Any other update type leaves the switch
     * with nothing sent, and a null listing number ends the call before any request.
     */
    public void updateFavorite(ContentItemForDetails data, FavoriteRequest.UpdateType updateType) {
        if (mView == null) {
            return;
        }

        String listingNo = data.getListingNo();

        switch (updateType) {
            case addExpertNo: {
                if (listingNo == null) {
                    return;
                }

                // On success the result is ignored and the profile is reloaded. Errors go to the
                // Extensions handler rather than to the view.
                disposables.add(
                        favoritesActionUseCase.add(listingNo)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(result -> loadProfile(), Extensions::toCrashlyticsAndLogout));
                break;
            }
            case removeExpertNo: {
                if (listingNo == null) {
                    return;
                }

                // Mirrors the add branch: on success the profile is reloaded, and errors go to the
                // same Extensions handler.
                disposables.add(
                        favoritesActionUseCase.delete(listingNo)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(result -> loadProfile(), Extensions::toCrashlyticsAndLogout)
                );
                break;
            }
        }
    }

    /**
     * Reached from fetchExpertDetails. Skips delivery when no view is attached at the time the
     * details arrive.
     */
    private void onExpertDetailsLoaded(ContentItemForDetails expertDetails) {
        if (mView == null) {
            return;
        }

        mView.onExpertDetailsLoaded(expertDetails);
    }

    private void onExpertDetailsFailedToLoad(Exception error) {
        if (mView == null) {
            return;
        }

        mView.onExpertDetailsFailedToLoad(error);
    }
}
