package com.velmeren.shared.app.model.payment.newPaymentModels.paymentMethods

/**
 * The member's active payment method; the names are those of the GraphQL enum, which Gson maps by
 * name.
 */
enum class ActivePaymentType {
    NO_PAYMENT,
    SEPA,
    CREDIT_CARD,
    PREPAYMENT
}
