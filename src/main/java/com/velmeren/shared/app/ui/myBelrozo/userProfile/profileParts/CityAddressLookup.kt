/*
 * Turns each city string into an observable Boolean that checks the typed city together with the
 * presenter's current zip text against the address validation service. The request runs on the io
 * scheduler and results arrive on the main thread, where CityAddressResultMapper fills the street
 * or offers city suggestions. A failure puts an error on the city field and emits false, so the
 * stream keeps going.
 */
package com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts

import android.view.View

import com.velmeren.shared.app.validation.ValidationController

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

/**
 * query address provider
 */
internal class CityAddressLookup(val rootView: View, val presenter: UserAddressRecyclerViewPresenter) : Function<String, ObservableSource<out Boolean>> {
    override fun apply(city: String): ObservableSource<out Boolean> {
        val zip = presenter.zipEt.text.toString()
        // A request is made only when both values are non-empty; a city of "Berlin" with an empty
        // zip field emits false at once.
        return if (city.isNotEmpty() && zip.isNotEmpty()) {
            // The country comes from the presenter's profile and may be null; the last argument is
            // passed as null.
            ValidationController.Validate.address(presenter.userProfile?.country, zip, city, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(
                            CityAddressResultMapper(this)
                    )
                    .doOnError(
                            object : Consumer<Throwable> {
                                override fun accept(e: Throwable) {
                                    presenter.setError(presenter.cityEt, presenter.cityLy, e)
                                }
                            }).onErrorReturnItem(false)
        }
        else
            Observable.just(false)


    }
}
