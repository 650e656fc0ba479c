/*
 * Pushed into states to fetch the top-up packages and build their list items.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment.topUp

object PaymentExtrasPreparePackages : PaymentExtrasStates()
