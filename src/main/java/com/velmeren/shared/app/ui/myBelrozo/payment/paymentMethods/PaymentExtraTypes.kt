/*
 * Enumerates the payment extra kinds, including an UNDEFINED entry.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment.paymentMethods

enum class PaymentExtraTypes {
    UNDEFINED,
    TOPUP,
    PAYPAL,
    INAPP,
    CREDIT_CARD,
    BANK_ACCOUNT
}
