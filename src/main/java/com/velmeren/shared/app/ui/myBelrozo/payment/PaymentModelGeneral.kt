package com.velmeren.shared.app.ui.myBelrozo.payment

import com.velmeren.shared.app.ui.myBelrozo.payment.paymentMethods.PaymentExtraTypes

abstract class PaymentModelGeneral() {


    /**
     * Null here; PaymentMethodExtrasModel overrides it (and selected) with its own values.
     */
    open val paymentExtraTypes: PaymentExtraTypes? = null
    open var selected: Boolean? = null
    abstract val icon: Int
    abstract val title: String
}
