/*
 * Card status values, each paired with its string form in type.
 */
package com.velmeren.shared.app.model.payment.newPaymentModels

enum class CardStatusTypes(val type: String) {
    ACTIVE("ACTIVE"),
    VALID("VALID")
}
