package com.velmeren.shared.app.common

import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Creates a delegate that builds the binding from a view with the given factory, e.g. a generated
 * bind function.
 */
fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T): FragmentViewBindingDelegate<T> {
    return FragmentViewBindingDelegate(this, viewBindingFactory)
}
