/*
 * Callbacks for switching the current payment method: separate successes for bank and credit card,
 * each with a Command and a PaymentResponse, plus one shared failure.
 */
package com.velmeren.shared.app.views;

import com.velmeren.shared.app.model.json.paymentResponse.PaymentResponse;
import com.common.android.utils.interfaces.Command;

public interface PaymentChangeCurrentTypeView {
    void onPaymentMethodChangeFailed(Exception exception);

    void onPaymentMethodChangedToBank(Command<PaymentResponse> callback, PaymentResponse result);

    void onPaymentMethodChangedToCreditCard(Command<PaymentResponse> callback, PaymentResponse result);
}
