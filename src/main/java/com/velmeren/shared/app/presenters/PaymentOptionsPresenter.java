/*
 * Loads payment data and the payment public key, and submits a credit card, through the API
 * repository, delivering every result to the attached PaymentOptionsView. The presenter is itself
 * the two-argument Callback2 for getPaymentData, so those replies arrive in its public onSuccess
 * and onError along with an Integer tag. The key and insert requests use anonymous callbacks that
 * carry the caller's Command through to the view. setView creates the CompositeSubscription that
 * every request adds to, so it must be called first. onDestroy detaches the view and unsubscribes
 * all tracked requests.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.model.json.paymentResponse.PaymentResponse;
import com.velmeren.shared.app.networking.VelmerenApiRepo;
import com.velmeren.shared.app.views.PaymentOptionsView;
import com.common.android.utils.interfaces.Command;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class PaymentOptionsPresenter implements Presenter, VelmerenApiRepo.Callback2<Integer, PaymentResponse> {

    private PaymentOptionsView mView;
    private VelmerenApiRepo mVelmerenApiRepo;
    private CompositeSubscription mSubscriptions;




    public PaymentOptionsPresenter(VelmerenApiRepo velmerenApiRepo) {
        mVelmerenApiRepo = velmerenApiRepo;
    }

    public void setView(PaymentOptionsView velmerenActivity) {
        mView = velmerenActivity;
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
        if (mSubscriptions != null) mSubscriptions.unsubscribe();
    }


    /**
     * The integer is passed to the repository with this presenter as the callback. The view later
     * receives whatever Integer tag the repository reports with the response.
     */
    public void getPaymentData(int paymentData) {
        if (mView == null) return;
        Subscription s = mVelmerenApiRepo.getPaymentData(paymentData, this);
        mSubscriptions.add(s);
    }

    public void getPaymentPublicKey(final Command<PaymentResponse> onSuccess) {
        if (mView == null) return;
        Subscription s = mVelmerenApiRepo.getPaymentPublicKey(new VelmerenApiRepo.Callback<PaymentResponse>() {
            @Override
            public void onSuccess(PaymentResponse object) {
                onPaymentPublicKeyReceived(onSuccess, object);
            }

            @Override
            public void onError(Exception error) {
                onPaymentPublicKeyFailedToRecieve(error);
            }
        });
        mSubscriptions.add(s);
    }


    /**
     * The publicKey string is forwarded to the repository as given. On success the view gets the
     * caller's command and the response through onInsertSuccess, and on failure it gets the
     * exception through onInsertFailed.
     */
    public void insertCreditCard(String publicKey, final Command<PaymentResponse> onSuccess) {
        if (mView == null) return;
        Subscription s = mVelmerenApiRepo.insertCreditCard(publicKey, new VelmerenApiRepo.Callback<PaymentResponse>() {
            @Override
            public void onSuccess(PaymentResponse object) {
                onInsertSuccess(onSuccess, object);
            }

            @Override
            public void onError(Exception error) {
                onInsertFailed(error);
            }
        });
        mSubscriptions.add(s);
    }

    /**
     * Success path for getPaymentData. The type tag is forwarded so the view can tell which data
     * came back.
     */
    @Override
    public void onSuccess(Integer typeOfCall, PaymentResponse object) {
        if (mView == null) return;
        mView.onPaymentDetailsReceived(typeOfCall, object);
    }

    @Override
    public void onError(Integer typeOfCall, Exception error) {
        if (mView == null) return;
        mView.onPaymentDetailsFailedToRecieve(error);
    }


    /**
     * The view receives the command and decides whether and when to run it.
     */
    private void onPaymentPublicKeyReceived(Command<PaymentResponse> onSuccess, PaymentResponse paymentPublicKey) {
        if (mView == null) return;
        mView.onPaymentPublicKeyReceived(onSuccess, paymentPublicKey);

    }

    private void onPaymentPublicKeyFailedToRecieve(Exception error) {
        if (mView == null) return;
        mView.onPaymentPublicKeyFailedToRecieve(error);
    }
    private void onInsertSuccess(Command<PaymentResponse> onSuccess, PaymentResponse paymentPublicKey) {
        if (mView == null) return;
        mView.onInsertSuccess(onSuccess, paymentPublicKey);

    }

    private void onInsertFailed(Exception error) {
        if (mView == null) return;
        mView.onInsertFailed(error);
    }

}
