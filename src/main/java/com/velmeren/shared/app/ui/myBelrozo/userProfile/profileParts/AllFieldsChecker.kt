/*
 * Emits true only when the language, zip, city and street are all non-empty, and false otherwise,
 * checking locally without any validator call.
 */
package com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts

import android.view.View
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class AllFieldsChecker(
    private val rootView: View,
    private val presenter: UserAddressRecyclerViewPresenter
) : Function<String, ObservableSource<out Boolean>> {

    override fun apply(countryLang: String): ObservableSource<out Boolean> {
        val zip = presenter.zipEt.text.toString()
        val city = presenter.cityEt.text.toString()
        val street = presenter.strEt.text.toString()
        return if (countryLang.isNotEmpty() && zip.isNotEmpty() && city.isNotEmpty() && street.isNotEmpty()) {
            // The listener is notified during apply itself, before anyone subscribes to the
            // returned Observable.
            presenter.onItemClickListener?.onItemClick(presenter.collectData(), rootView.rootView, 1)
            Observable.just(true)
        } else {
            Observable.just(false)
        }
    }

}
