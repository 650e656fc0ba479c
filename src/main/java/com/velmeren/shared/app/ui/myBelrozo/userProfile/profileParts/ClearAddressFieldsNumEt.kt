/*
 * Exposes numEt as a mutable property reference bound to one presenter, so it can be read or
 * replaced through KMutableProperty0.
 */
package com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts

import android.widget.AutoCompleteTextView

import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * mutable property reference to the presenter's house number edit text
 */
internal class ClearAddressFieldsNumEt(presenter: UserAddressRecyclerViewPresenter) : MutablePropertyReference0Impl(presenter, UserAddressRecyclerViewPresenter::class.java, "numEt", "getNumEt()Landroid/widget/AutoCompleteTextView;", 0) {
    override fun get(): Any? {
        return (receiver as UserAddressRecyclerViewPresenter).numEt
    }

    /**
     * The cast means null or a view of any other type throws instead of being stored.
     */
    override fun set(value: Any?) {
        (receiver as UserAddressRecyclerViewPresenter).numEt = value as AutoCompleteTextView
    }

}
