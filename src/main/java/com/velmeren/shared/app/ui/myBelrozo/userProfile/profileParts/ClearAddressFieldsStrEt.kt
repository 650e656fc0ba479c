/*
 * Exposes strEt as a mutable property reference bound to one presenter, so it can be read or
 * replaced through KMutableProperty0.
 */
package com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts

import android.widget.AutoCompleteTextView

import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * mutable property reference to the presenter's street edit text
 */
internal class ClearAddressFieldsStrEt(presenter: UserAddressRecyclerViewPresenter) : MutablePropertyReference0Impl(presenter, UserAddressRecyclerViewPresenter::class.java, "strEt", "getStrEt()Landroid/widget/AutoCompleteTextView;", 0) {
    override fun get(): Any? {
        return (receiver as UserAddressRecyclerViewPresenter).strEt
    }

    /**
     * The cast means null or a view of any other type throws instead of being stored.
     */
    override fun set(value: Any?) {
        (receiver as UserAddressRecyclerViewPresenter).strEt = value as AutoCompleteTextView
    }

}
