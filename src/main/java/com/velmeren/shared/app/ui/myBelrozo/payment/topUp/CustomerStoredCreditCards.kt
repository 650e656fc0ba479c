/*
 * Pushed into the payment view model's states to load the customer's stored credit cards.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment.topUp

object CustomerStoredCreditCards : PaymentExtrasStates()
