/*
 * Switches the account's payment method to a bank account or a credit card through the API
 * repository, and routes each outcome back to the attached view. setView must run before any
 * request, because it stores the view and creates the CompositeSubscription that each request adds
 * its rx Subscription to. Request methods return early when no view is attached, and each result
 * path checks the view again. onDestroy detaches the view and unsubscribes every tracked request.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.model.json.paymentResponse.PaymentResponse;
import com.velmeren.shared.app.networking.VelmerenApiRepo;
import com.velmeren.shared.app.views.PaymentChangeCurrentTypeView;
import com.common.android.utils.interfaces.Command;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class PaymentChangeCurrentTypePresenter implements Presenter {

    private PaymentChangeCurrentTypeView mView;
    private VelmerenApiRepo mVelmerenApiRepo;
    private CompositeSubscription mSubscriptions;


    public PaymentChangeCurrentTypePresenter(VelmerenApiRepo velmerenApiRepo) {
        mVelmerenApiRepo = velmerenApiRepo;
    }

    public void setView(PaymentChangeCurrentTypeView velmerenActivity) {
        mView = velmerenActivity;
        // A new composite is made on every setView call, so a presenter attached again after
        // onDestroy does not add requests to the composite that was already unsubscribed.
        mSubscriptions = new CompositeSubscription();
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
        // The null check covers onDestroy arriving before setView ever created the composite.
        if (mSubscriptions != null) mSubscriptions.unsubscribe();
    }


    /**
     * The caller's onSuccess command is not run here. It is handed, with the response, to the
     * view's onPaymentMethodChangedToBank, which decides when to invoke it. Errors go to
     * onPaymentMethodChangeFailed.
     */
    public void setBankAccountAsPaymentMethod(final Command<PaymentResponse> onSuccess) {
        if (mView == null) return;
        Subscription s = mVelmerenApiRepo.setBankAccountAsPaymentMethod(new VelmerenApiRepo.Callback<PaymentResponse>() {
            @Override
            public void onSuccess(PaymentResponse object) {
                onPaymentMethodChangedToBank(onSuccess, object);
            }

            @Override
            public void onError(Exception error) {
                onPaymentMethodChangeFailed(error);
            }
        });
        // Tracking the subscription lets onDestroy cancel the request while it is still pending.
        mSubscriptions.add(s);
    }

    public void setCreditCardAsPaymentMethod(final Command<PaymentResponse> onSuccess) {
        if (mView == null) return;
        Subscription s = mVelmerenApiRepo.setCreditCardAsPaymentMethod(new VelmerenApiRepo.Callback<PaymentResponse>() {
            @Override
            public void onSuccess(PaymentResponse object) {
                onPaymentMethodChangedToCreditCard(onSuccess, object);
            }

            @Override
            public void onError(Exception error) {
                onPaymentMethodChangeFailed(error);
            }
        });
        mSubscriptions.add(s);
    }

    /**
     * Skips delivery when the view was detached between the request and the reply.
     */
    private void onPaymentMethodChangedToBank(Command<PaymentResponse> onSuccess, PaymentResponse object) {
        if (mView == null) return;
        mView.onPaymentMethodChangedToBank(onSuccess, object);
    }
    private void onPaymentMethodChangedToCreditCard(Command<PaymentResponse> onSuccess, PaymentResponse object) {
        if (mView == null) return;
        mView.onPaymentMethodChangedToCreditCard(onSuccess, object);
    }
    private void onPaymentMethodChangeFailed(Exception error) {
        if (mView == null) return;
        mView.onPaymentMethodChangeFailed(error);
    }

}
