package com.velmeren.shared.app.ui.myBelrozo.payment

import com.velmeren.shared.app.ui.myBelrozo.payment.paymentMethods.PaymentExtraTypes

abstract class PaymentModelGeneral() {


    /**
     * Anyone can read it, but only this class can assign it; it starts null.
     */
    var paymentExtraTypes: PaymentExtraTypes? = null
        private set
    var selected: Boolean? = null
    abstract val icon: Int
    abstract val title: String
}
