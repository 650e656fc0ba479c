/*
 * Load request for the list view model: list type and optional selection flag.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment.paymentListView

import com.velmeren.shared.app.ui.myBelrozo.payment.paymentMethods.PaymentExtraTypes

data class PaymentListInitItems(
    val paymentListType: PaymentExtraTypes,
    val showSelection: Boolean? = null
) : PaymentListStates()
