/*
 * Adapts a one-argument Kotlin function for the add-credit-card fragment: each invocation casts
 * its argument to a Pair, passes it to onCustomDatePicked and returns null.
 */
package com.velmeren.shared.app.ui.myBelrozo.oldPayment;

import androidx.core.util.Pair;

import kotlin.jvm.functions.Function1;

public final class PaymentAddCreditCardDatePickerFunction implements Function1 {
    @Override
    public final Object invoke(Object pair) {
        this.fragment.onCustomDatePicked((Pair) pair);
        return null;
    }

    public final PaymentAddCreditCardFragment fragment;

    public PaymentAddCreditCardDatePickerFunction(PaymentAddCreditCardFragment fragment) {
        this.fragment = fragment;
    }
}
