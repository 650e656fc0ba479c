/*
 * Fetches expert listings and promotions for a PromotionListView and passes each result or error
 * back to it. Expert listings use an RxJava 2 stream tracked in a CompositeDisposable, while
 * promotions go through the API repository's callback, with the returned RxJava 1 subscription
 * kept in a CompositeSubscription. setView must run first, because it creates that subscription
 * set. onDestroy clears the view and cancels both sets, and every result handler returns early
 * once the view is null.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.domain.ExpertListingsUseCase;
import com.velmeren.shared.app.model.FilterCategory;
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ExpertListings;
import com.velmeren.shared.app.model.promotion.Promotion;
import com.velmeren.shared.app.networking.VelmerenApiRepo;
import com.velmeren.shared.app.views.PromotionListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class PromotionListPresenter implements Presenter, VelmerenApiRepo.PromotionsCallback {

    private final VelmerenApiRepo mVelmerenApiRepo;
    private CompositeSubscription mSubscriptions;

    private final ExpertListingsUseCase expertListingsUseCase;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /* Constructors */
    public PromotionListPresenter(final ExpertListingsUseCase expertListingsUseCase,
                                  final VelmerenApiRepo VelmerenApiRepo) {
        this.expertListingsUseCase = expertListingsUseCase;
        this.mVelmerenApiRepo = VelmerenApiRepo;
    }

    /*Public section*/
    private PromotionListView mView;

    public void setView(PromotionListView view) {
        mView = view;
        // A new set is made on every call, so only subscriptions added after the latest setView
        // are cancelled by onDestroy.
        mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void onDestroy() {
        mView = null;

        // dispose, rather than clear, leaves the set permanently disposed, so anything added later
        // is disposed at once and expert loading cannot restart on this instance.
        compositeDisposable.dispose();

        if (mSubscriptions != null) {
            mSubscriptions.unsubscribe();
        }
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
     * The mView check also keeps loads from starting after onDestroy.
     */
    public void loadAllExperts() {
        if (mView == null) {
            return;
        }

        // The request runs on the io scheduler and its result is delivered on the Android main
        // thread. It is passed an empty FilterCategory array and two false flags.
        compositeDisposable.add(
                expertListingsUseCase.getWithRestApi(new FilterCategory[]{}, false, false)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onExpertsLoaded, this::onExpertsFailedToLoad)
        );
    }

    public void loadPromotions() {

        if (mView == null) {
            return;
        }

        // Passing this as the callback routes the outcome to onPromotionsLoaded or
        // onPromotionsFailedToLoad.
        Subscription sub = mVelmerenApiRepo.getPromotions(this);
        mSubscriptions.add(sub);
    }

    public void onExpertsLoaded(ExpertListings experts) {
        if (mView == null) {
            return;
        }

        mView.onAllExpertsLoaded(experts);
    }

    public void onExpertsFailedToLoad(final Throwable error) {
        if (mView == null) {
            return;
        }

        // The Throwable is wrapped because the view's failure method takes an Exception.
        mView.onAllExpertsFailedToLoad(new Exception(error));
    }


    /*PromotionsCallback section*/

    @Override
    public void onPromotionsLoaded(List<Promotion> promotions) {
        if (mView == null) {
            return;
        }

        mView.onPromotionsLoaded(promotions);

    }

    @Override
    public void onPromotionsFailedToLoad(Exception e) {
        if (mView == null) {
            return;
        }

        mView.onPromotionsFailedToLoad(e);
    }


}
