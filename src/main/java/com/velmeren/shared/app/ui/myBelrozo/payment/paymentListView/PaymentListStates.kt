/*
 * Sealed root of the payment list states; PaymentListInitItems is one subtype.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment.paymentListView

sealed class PaymentListStates
