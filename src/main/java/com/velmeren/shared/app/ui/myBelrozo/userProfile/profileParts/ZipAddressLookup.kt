/*
 * Turns each zip string into an observable Boolean that checks it against the address validation
 * service, with only the profile's country added. The request runs on the io scheduler and results
 * arrive on the main thread, where ZipAddressResultMapper fills or suggests cities. A failure puts
 * an error on the zip field and emits false.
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
internal class ZipAddressLookup(val rootView: View, val presenter: UserAddressRecyclerViewPresenter) : Function<String, ObservableSource<out Boolean>> {
    override fun apply(zip: String) =
            if (zip.isEmpty()) {
                Observable.just(false)
            }
            else {
                // City and the last argument are null, so only country and zip narrow the query.
                ValidationController.Validate.address(presenter.userProfile?.country, zip, null, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .map(
                                ZipAddressResultMapper(this)
                        )
                        .doOnError(
                                object : Consumer<Throwable> {
                            override fun accept(e: Throwable) {
                                presenter.setError(presenter.zipEt, presenter.zipLy, e)
                            }
                        }).onErrorReturnItem(false)
            }

}
