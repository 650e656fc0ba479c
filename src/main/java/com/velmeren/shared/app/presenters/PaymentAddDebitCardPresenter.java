/*
 * Submits a bank account for debit payments and loads the account data already stored, all through
 * VelmerenApiRepo. One insertDebitCard overload sends country, IBAN and BIC. The other sends name,
 * BIC, phone, address and IBAN. Both route the response through the same private onInsertSuccess
 * and onInsertFailed, which pass it to the attached view. setView creates the container that the
 * inserts add to, and onDestroy detaches the view and cancels the inserts.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.model.VelmerenModel;
import com.velmeren.shared.app.model.json.paymentResponse.PaymentResponse;
import com.velmeren.shared.app.networking.VelmerenApiRepo;
import com.velmeren.shared.app.views.PaymentAddDebitCardView;
import com.common.android.utils.interfaces.Command;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PaymentAddDebitCardPresenter implements Presenter {

    private PaymentAddDebitCardView mView;
    /**
     * Null until setView. After onDestroy it is unsubscribed, and only a new setView replaces it.
     */
    private CompositeSubscription mSubscriptions;

    private VelmerenApiRepo mVelmerenApiRepo;

    private boolean dataFetched;

    @Inject
    public PaymentAddDebitCardPresenter(VelmerenApiRepo velmerenApiRepo) {
        this.mVelmerenApiRepo = velmerenApiRepo;
    }

    public void setView(PaymentAddDebitCardView view) {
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

    public void insertDebitCard(String country, String iBAN, String bIC, final Command<PaymentResponse> onSuccess) {

        // A view is required before a request is sent. Without one, the call returns without
        // contacting the repository, and onSuccess is never passed on.
        if (this.mView == null) {
            return;
        }

        Subscription subscription = this.mVelmerenApiRepo.insertDebitCard(country, iBAN, bIC, new VelmerenApiRepo.Callback<PaymentResponse>() {
            @Override
            public void onSuccess(PaymentResponse paymentResponse) {
                PaymentAddDebitCardPresenter.this.onInsertSuccess(onSuccess, paymentResponse);
            }

            @Override
            public void onError(Exception e) {
                PaymentAddDebitCardPresenter.this.onInsertFailed(e);
            }
        });

        this.mSubscriptions.add(subscription);
    }

    public void insertDebitCard(String firstName, String lastName,String bIC,String phoneNumber, String street_1,
                                String street_2, String city, String postCode, String province, String iBAN, final Command<PaymentResponse> onSuccess) {

        if (this.mView == null) {
            return;
        }

        // The arguments go to the repository in this method's parameter order, with province
        // between postCode and iBAN. They are all strings, so swapped values would compile without
        // error.
        final Subscription subscription = this.mVelmerenApiRepo.insertDebitCard(firstName, lastName, bIC, phoneNumber, street_1, street_2, city, postCode,province, iBAN, new VelmerenApiRepo.Callback<PaymentResponse>() {
            @Override
            public void onSuccess(PaymentResponse paymentResponse) {
                PaymentAddDebitCardPresenter.this.onInsertSuccess(onSuccess, paymentResponse);
            }

            @Override
            public void onError(Exception e) {
                PaymentAddDebitCardPresenter.this.onInsertFailed(e);
            }
        });

        this.mSubscriptions.add(subscription);
    }

    /**
     * Both overloads use this method, so a success from either reaches the view the same way, with
     * the caller's command passed along unrun.
     */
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
     * Runs getPaymentData on the io scheduler and delivers the result on the Android main thread.
     * Unlike the inserts, it starts without a view, so the view is checked only when the result
     * arrives.
     */
    public void fetchAccountData(){
        this.mVelmerenApiRepo.getPaymentData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<VelmerenModel>() {
                    @Override
                    public void call(VelmerenModel model) {

                        if (mView == null) {
                            return;
                        }

                        mView.showBankInfo(model.getPaymentResponse().getBankAccountData());
                    }
                }, new Action1<Throwable>() {
                    // Errors are discarded, so a failed load leads to no showBankInfo call and no
                    // error callback on the view.
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }


}
