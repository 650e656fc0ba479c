/*
 * Exposes cityEt as a mutable property reference bound to one presenter, so it can be read or
 * replaced through KMutableProperty0.
 */
package com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts

import android.widget.AutoCompleteTextView

import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * mutable property reference to the presenter's city edit text
 */
internal class ClearAddressFieldsCityEt(presenter: UserAddressRecyclerViewPresenter) : MutablePropertyReference0Impl(presenter, UserAddressRecyclerViewPresenter::class.java, "cityEt", "getCityEt()Landroid/widget/AutoCompleteTextView;", 0) {
    override fun get(): Any? {
        return (receiver as UserAddressRecyclerViewPresenter).cityEt
    }

    /**
     * The cast means null or a view of any other type throws instead of being stored.
     */
    override fun set(value: Any?) {
        (receiver as UserAddressRecyclerViewPresenter).cityEt = value as AutoCompleteTextView
    }

}
