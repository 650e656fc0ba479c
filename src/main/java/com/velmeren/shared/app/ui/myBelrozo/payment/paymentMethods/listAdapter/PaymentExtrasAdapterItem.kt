/*
 * Wraps one payment model as an adapter list item.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment.paymentMethods.listAdapter

import com.velmeren.shared.app.base.adapter.AdapterItem
import com.velmeren.shared.app.ui.myBelrozo.payment.PaymentModelGeneral

data class PaymentExtrasAdapterItem(val model: PaymentModelGeneral)
        : AdapterItem {

    /**
     * Tags come from the model's toString, so models with equal string forms share a tag.
     */
    override fun uniqueTag() = model.toString()
}
