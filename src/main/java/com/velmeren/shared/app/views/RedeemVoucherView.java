/*
 * Success and failure callbacks for redeeming a voucher.
 */
package com.velmeren.shared.app.views;

import com.velmeren.shared.app.model.voucher.Voucher;

public interface RedeemVoucherView {
    void onRedeemSuccess(Voucher result);

    void onRedeemFailed(Exception exception);
}
