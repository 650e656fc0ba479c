/*
 * Pushed into states to fetch the customer's payment information.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment.topUp

object PaymentMethods : PaymentExtrasStates()
