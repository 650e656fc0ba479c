/*
 * Payment options callbacks: fetched payment details tagged with a paymentType, and insert and
 * public-key results paired with a Command callback, each with its failure counterpart.
 */
package com.velmeren.shared.app.views;

import com.velmeren.shared.app.model.json.paymentResponse.PaymentResponse;
import com.common.android.utils.interfaces.Command;

public interface PaymentOptionsView {
    void onPaymentDetailsReceived(Integer paymentType, PaymentResponse result);

    void onPaymentDetailsFailedToRecieve(Exception exception);

    void onInsertSuccess(Command<PaymentResponse> callback, PaymentResponse result);

    void onInsertFailed(Exception exception);

    void onPaymentPublicKeyReceived(Command<PaymentResponse> callback, PaymentResponse result);

    void onPaymentPublicKeyFailedToRecieve(Exception exception);
}
