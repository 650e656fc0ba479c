/*
 * Runs the steps of adding a credit card through VelmerenApiRepo: fetching a payment public key,
 * sending a card token, and loading saved card data. The first two requests are sent only while a
 * view is attached, and their subscriptions are kept in mSubscriptions so onDestroy can cancel
 * them. Their results come back through anonymous callbacks that hand off to private methods,
 * which pass them to the view together with the caller's onSuccess command. The presenter never
 * runs that command itself.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.model.json.paymentResponse.PaymentResponse;
import com.velmeren.shared.app.networking.VelmerenApiRepo;
import com.velmeren.shared.app.views.PaymentAddCreditCardView;
import com.common.android.utils.interfaces.Command;
import com.common.android.utils.logging.Logger;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Connects card payment requests in VelmerenApiRepo to a PaymentAddCreditCardView. Every view
 * callback is dropped once the view has been detached.
 */
public class PaymentAddCreditCardPresenter implements Presenter {

    private PaymentAddCreditCardView mView;
    /**
     * Created by setView and cancelled as a whole in onDestroy; it is null before the first
     * setView.
     */
    private CompositeSubscription mSubscriptions;

    private VelmerenApiRepo mVelmerenApiRepo;

    @Inject
    public PaymentAddCreditCardPresenter(VelmerenApiRepo velmerenApiRepo) {
        this.mVelmerenApiRepo = velmerenApiRepo;
    }

    /**
     * Must run before getPaymentPublicKey or insertCreditCard, because both add to the container
     * created here.
     */
    public void setView(PaymentAddCreditCardView view) {
        this.mView = view;
        this.mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void onDestroy() {
        this.mView = null;

        if (this.mSubscriptions != null) {
            this.mSubscriptions.unsubscribe();
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }

    public void getPaymentPublicKey(final Command<PaymentResponse> onSuccess) {

        // A non-null view also means setView has run, so mSubscriptions is ready for the add at
        // the end.
        if (this.mView == null) {
            return;
        }

        Subscription subscription = this.mVelmerenApiRepo.getPaymentPublicKey(new VelmerenApiRepo.Callback<PaymentResponse>() {
            @Override
            public void onSuccess(PaymentResponse paymentResponse) {
                // onSuccess is not invoked here; it is passed on to the view, which decides when
                // to run it.
                PaymentAddCreditCardPresenter.this.onPaymentPublicKeyReceived(onSuccess, paymentResponse);
            }

            @Override
            public void onError(Exception e) {
                PaymentAddCreditCardPresenter.this.onPaymentPublicKeyFailedToRecieve(e);
            }
        });

        this.mSubscriptions.add(subscription);
    }

    public void insertCreditCard(String cardToken, final Command<PaymentResponse> onSuccess) {

        if (this.mView == null) {
            return;
        }

        // The card token goes to the repository as given, with no check for a null or empty value
        // here.
        Subscription subscription = this.mVelmerenApiRepo.insertCreditCard(cardToken, new VelmerenApiRepo.Callback<PaymentResponse>() {
            @Override
            public void onSuccess(PaymentResponse paymentResponse) {
                PaymentAddCreditCardPresenter.this.onInsertSuccess(onSuccess, paymentResponse);
            }

            @Override
            public void onError(Exception e) {
                PaymentAddCreditCardPresenter.this.onInsertFailed(e);
            }
        });

        this.mSubscriptions.add(subscription);
    }

    private void onPaymentPublicKeyReceived(final Command<PaymentResponse> onSuccess, PaymentResponse paymentResponse) {

        if (this.mView == null) {
            return;
        }

        this.mView.onPaymentPublicKeyReceived(onSuccess, paymentResponse);
    }

    private void onPaymentPublicKeyFailedToRecieve(Exception e) {

        if (this.mView == null) {
            return;
        }

        this.mView.onPaymentPublicKeyFailedToRecieve(e);
    }

    private void onInsertSuccess(Command<PaymentResponse> onSuccess, PaymentResponse paymentResponse) {

        if (this.mView == null) {
            return;
        }

        this.mView.onInsertSuccess(onSuccess, paymentResponse);
    }

    private void onInsertFailed(Exception e) {

        if (this.mView == null) {
            return;
        }

        this.mView.onInsertFailed(e);
    }


    /**
     * Unlike the two requests above, this one does not check for a view before starting.
     * getPaymentData runs on the io scheduler, and its result is delivered on the Android main
     * thread.
     */
    public void fetchCardData(){
        this.mVelmerenApiRepo.getPaymentData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {

                    // The view may have been detached while the request ran, so it is checked
                    // again on the main thread before showCardInfo.
                    if (this.mView == null) {
                        return;
                    }

                    this.mView.showCardInfo(model.getPaymentResponse().getCreditCardData());

                }, e -> Logger.e("PaymentAddCreditCardPresenter", "ERROR: " + e.getMessage()));
    }


}
