/*
 * Callbacks for adding a credit card. showCardInfo receives stored card data; insert and
 * public-key results each arrive with a Command<PaymentResponse> alongside the response.
 */
package com.velmeren.shared.app.views;

import com.velmeren.shared.app.model.json.paymentResponse.CreditCardData;
import com.velmeren.shared.app.model.json.paymentResponse.PaymentResponse;
import com.common.android.utils.interfaces.Command;

public interface PaymentAddCreditCardView {
    void showCardInfo(CreditCardData result);

    void onInsertSuccess(Command<PaymentResponse> callback, PaymentResponse result);

    void onInsertFailed(Exception exception);

    void onPaymentPublicKeyReceived(Command<PaymentResponse> callback, PaymentResponse result);

    void onPaymentPublicKeyFailedToRecieve(Exception exception);
}
