/*
 * Drives an expert details screen. It loads the user's profile and adds or removes an expert from
 * favorites, then reloads the favorites list and passes the results to an attached
 * ExpertDetailsView. Each request runs on the RxJava io scheduler, delivers on the Android main
 * thread, and is added to the inherited compositeDisposable, which onDestroy clears. Every
 * callback rereads the view field and skips its work when the field is null, so results arriving
 * after the view is gone are dropped. The use case fields must be assigned before loadProfile or
 * updateFavorites is called, since both methods dereference them directly.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.domain.FavoritesActionUseCase;
import com.velmeren.shared.app.domain.UserUseCase;
import com.velmeren.shared.app.model.UserProfile;
import com.velmeren.shared.app.model.expert.expertNewModels.ExpertListRequestModel;
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails;
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ExpertListings;
import com.velmeren.shared.app.network.favorite.FavoriteRequest;
import com.velmeren.shared.app.views.ExpertDetailsView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ExpertDetailsPresenter extends ExpertDetailsPresenterBase implements Presenter {

    UserUseCase userUseCase;
    FavoritesActionUseCase favoritesActionUseCase;


    /**
     * Every call keeps the one compositeDisposable, so requests added before a later call are
     * still disposed by onDestroy.
     */
    public void setView(ExpertDetailsView view) {
        // Only replaces the view reference. Passing null makes later callbacks do nothing.
        this.mView = view;
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        try {
            // Any Throwable from release, checked or unchecked, is rethrown unchanged through
            // sneakyThrow, so onStop does not have to declare it.
            retriever.release();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }


    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        // Clearing disposes every pending request, so no callback reaches the view afterwards. The
        // container stays usable for later requests.
        compositeDisposable.clear();
    }


    /**
     * Returns at once when no view is attached, so no request is made. A failure is wrapped in a
     * new Exception before it reaches the view.
     */
    public void loadProfile() {
        if (mView == null) {
            return;
        }
        compositeDisposable.add(
                userUseCase.loadProfile().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::onProfileLoaded,
                                e -> onProfileFailedToLoad(new Exception(e))));
    }

    /**
     * Reloads the whole favorites list with a default request model and hands the mapped content
     * to the view. A failure is reported with the same update type as the add or remove that led
     * here.
     */
    private void fetchFavorites(final FavoriteRequest.UpdateType updateType) {

        compositeDisposable.add(
                favoritesActionUseCase.get(new ExpertListRequestModel())
                        .map(ExpertListings::getContentForList)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                contentForLists -> {
                                    if (mView != null) {
                                        mView.onFavoritesUpdated(contentForLists);
                                    }
                                }, e -> {
                                    if (mView != null) {
                                        mView.onUpdateFavoriteFailed(updateType, new Exception(e));
                                    }
                                }));
    }


    public void updateFavorites(final ContentItemForDetails expert, final FavoriteRequest.UpdateType updateType) {

        if (mView == null) {
            return;
        }

        // A null expert throws here, before any progress signal is sent.
        final String expertNo = expert.getListingNo();

        // Progress is signalled before the listing number is checked, so a null number still shows
        // progress but sends no request.
        onUpdateProgress();

        // Only the two listed update types start a request. Any other value does nothing, and a
        // null value throws from the switch.
        switch (updateType) {

            case addExpertNo: {

                if (expertNo == null) {
                    break;
                }

                compositeDisposable.add(favoritesActionUseCase.add(expertNo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                t -> {
                                    // On success the list is fetched again rather than patched
                                    // locally, so the view receives the favorites as the use case
                                    // now returns them.
                                    fetchFavorites(updateType);
                                },
                                e -> {
                                    if (mView != null) {
                                        mView.onUpdateFavoriteFailed(updateType, new Exception(e));
                                    }
                                }));
            }

            break;

            case removeExpertNo: {

                if (expertNo == null) {
                    break;
                }

                compositeDisposable.add(favoritesActionUseCase.delete(expertNo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                t -> {
                                    fetchFavorites(updateType);
                                },
                                e -> {
                                    if (mView != null) {
                                        mView.onUpdateFavoriteFailed(updateType, new Exception(e));
                                    }
                                }));
            }

            break;
        }
    }

    private void onProfileLoaded(UserProfile userProfile) {
        final ExpertDetailsView expertDetailsView = mView;
        if (expertDetailsView == null) {
            return;
        }
        expertDetailsView.onProfileLoaded(userProfile);
    }

    private void onProfileFailedToLoad(Exception e) {
        final ExpertDetailsView expertDetailsView = mView;
        if (expertDetailsView == null) {
            return;
        }
        expertDetailsView.onProfileFailedToLoad(e);
    }


    private void onUpdateProgress() {
        final ExpertDetailsView expertDetailsView = mView;
        if (expertDetailsView == null) {
            return;
        }
        expertDetailsView.onUpdateProgress();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
