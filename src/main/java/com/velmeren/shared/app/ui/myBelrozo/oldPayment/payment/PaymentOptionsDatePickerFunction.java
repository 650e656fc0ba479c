/*
 * Kotlin one-argument function that casts its argument to a Pair, hands it to the payment-options
 * fragment's onCustomDatePicked and always returns null.
 */
package com.velmeren.shared.app.ui.myBelrozo.oldPayment.payment;

import androidx.core.util.Pair;

import kotlin.jvm.functions.Function1;

public final class PaymentOptionsDatePickerFunction implements Function1 {
    @Override
    public final Object invoke(Object pair) {
        this.fragment.onCustomDatePicked((Pair) pair);
        return null;
    }

    public final PaymentOptionsFragment fragment;

    public PaymentOptionsDatePickerFunction(PaymentOptionsFragment fragment) {
        this.fragment = fragment;
    }
}
