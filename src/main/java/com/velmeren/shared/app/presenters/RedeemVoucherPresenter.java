/*
 * Sends a voucher code to the API repository and reports the result to a RedeemVoucherView. The
 * presenter itself is the repository callback, so onSuccess and onError receive the outcome.
 * setView must come before redeemVoucher because it creates the subscription set, and onDestroy
 * cancels that set and detaches the view.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.model.voucher.Voucher;
import com.velmeren.shared.app.networking.VelmerenApiRepo;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.velmeren.shared.app.views.RedeemVoucherView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RedeemVoucherPresenter implements Presenter, VelmerenApiRepo.Callback<Voucher> {

    private VelmerenApiRepo mVelmerenApiRepo;
    private CompositeSubscription mSubscriptions;

    /* Constructors */
    public RedeemVoucherPresenter(final VelmerenApiRepo VelmerenApiRepo) {
        mVelmerenApiRepo = VelmerenApiRepo;
    }

    /*Public section*/
    private RedeemVoucherView mView;

    public void setView(RedeemVoucherView mView) {
        this.mView = mView;
        mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void onDestroy() {
        mView = null;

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
     * Returns without a request when no view is attached.
     */
    public void redeemVoucher(String code) {
        if (mView == null) {
            return;
        }
        String voucherCode = code;

        // Drop the separator characters at positions 2 and 5 of an 8-character code
        if (!DebugMenu.isViversum() && code.length() == 8) {

            // For example, "AB-CD-EF" becomes "AB" + "CD" + "EF" = "ABCDEF". Codes of any other
            // length are sent unchanged.
            voucherCode = code.substring(0, 2) + code.substring(3, 5) + code.substring(6);

        }

        // The repository calls back into onSuccess or onError on this presenter.
        Subscription sub = mVelmerenApiRepo.redeemVoucher(voucherCode, this);

        // Keeping the subscription lets onDestroy cancel a redemption that is still running.
        mSubscriptions.add(sub);
    }

    @Override
    public void onSuccess(Voucher voucher) {
        if (mView == null) {
            return;
        }

        mView.onRedeemSuccess(voucher);

    }

    @Override
    public void onError(Exception e) {
        if (mView == null) {
            return;
        }

        mView.onRedeemFailed(e);
    }
}
