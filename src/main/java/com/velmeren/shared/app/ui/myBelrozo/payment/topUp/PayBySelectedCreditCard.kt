/*
 * Pushed into states to charge paymentSum to the stored card identified by cardToken.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment.topUp

data class PayBySelectedCreditCard(val cardToken: String, val paymentSum: Double) : PaymentExtrasStates()
