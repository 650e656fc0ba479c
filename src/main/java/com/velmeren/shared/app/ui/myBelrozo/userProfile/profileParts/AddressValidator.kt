/*
 * Turns a country language into an Observable<Boolean> saying whether the entered zip and city
 * pass remote address validation, filling street suggestions and notifying the presenter's
 * listener on success, and marking the street field on failure.
 */
package com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts

import android.view.View
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.velmeren.shared.app.base.createSuggestionAdapter
import com.velmeren.shared.app.base.setFocusOn
import com.velmeren.shared.app.validation.ValidationController
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

internal class AddressValidator(
    private val rootView: View,
    private val presenter: UserAddressRecyclerViewPresenter
) : Function<String, ObservableSource<out Boolean>> {

    override fun apply(countryLang: String): ObservableSource<out Boolean> {
        val zip = presenter.zipEt.text.toString()
        val city = presenter.cityEt.text.toString()
        // Field texts are read now, at apply time; if the language, zip or city is empty, false is
        // emitted without calling the validator.
        return if (countryLang.isNotEmpty() && zip.isNotEmpty() && city.isNotEmpty()) {
            // Runs on the io scheduler and comes back to the main thread for the view edits;
            // errors mark the street field first, then become false instead of ending the stream.
            ValidationController.Validate.address(
                presenter.userProfile?.country,
                zip,
                city,
                countryLang
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    it.component1()?.let { addressModel ->
                        addressModel.value.component4()?.let { suggestions ->
                            (presenter.strEt as? AppCompatAutoCompleteTextView)?.createSuggestionAdapter(suggestions)
                        }
                        presenter.strEt.setOnItemClickListener { _, _, _, _ ->
                            presenter.numEt.setFocusOn()
                        }
                    }
                    // Runs and emits true even when the result holds no address model.
                    presenter.onItemClickListener?.onItemClick(presenter.collectData(), rootView.rootView, 1)
                    true
                }
                .doOnError { presenter.setError(presenter.strEt, presenter.strLy, it) }
                .onErrorReturnItem(false)
        } else {
            Observable.just(false)
        }
    }

}
