/*
 * Base type for the requests the payment view model receives on its states subject and dispatches
 * by subtype.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment.topUp

sealed class PaymentExtrasStates
