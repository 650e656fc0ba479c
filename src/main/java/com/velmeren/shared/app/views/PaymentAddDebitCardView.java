/*
 * Callbacks for adding a bank account: showBankInfo receives BankAccountData, and insert success
 * returns a Command callback with the PaymentResponse.
 */
package com.velmeren.shared.app.views;

import com.velmeren.shared.app.model.json.paymentResponse.BankAccountData;
import com.velmeren.shared.app.model.json.paymentResponse.PaymentResponse;
import com.common.android.utils.interfaces.Command;

public interface PaymentAddDebitCardView {
    void showBankInfo(BankAccountData result);

    void onInsertSuccess(Command<PaymentResponse> callback, PaymentResponse result);

    void onInsertFailed(Exception exception);
}
