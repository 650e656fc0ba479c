/*
 * Reads the reply to a city-based address query and updates the address form from it, then reports
 * the form's current data to the presenter's item click listener. Its result always becomes true
 * in the stream, and errors are handled in CityAddressLookup.
 */
package com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts

import androidx.appcompat.widget.AppCompatAutoCompleteTextView

import com.velmeren.shared.app.base.ViewExtensions
import com.velmeren.shared.app.validation.models.ValidAddress

import io.reactivex.functions.Function

/**
 * process address answer when address is queried by city
 */
internal class CityAddressResultMapper(val lookup: CityAddressLookup) : Function<ValidAddress, Boolean> {
    override fun apply(t: ValidAddress): Boolean {

        // The first component of the reply may be null, and then no field is changed.
        val (result) = t
        result?.apply {
            val gpsCords = value.component2()
            val gpsCities = value.component3()
            // The fourth component may be null and is then treated as an empty array, so the size
            // check below still works.
            val gpsStreet = value.component4() ?: emptyArray()
            // A single match in all three lists fills the street directly. Any other count,
            // including zero, offers the cities as suggestions on the city field instead.
            if ((gpsCords.size == 1 && gpsCities.size == 1 && gpsStreet.size == 1)) {
                lookup.presenter.strEt.setText(gpsStreet[0])
            } else {
                (lookup.presenter.cityEt as? AppCompatAutoCompleteTextView)?.apply {
                    ViewExtensions.createSuggestionAdapter(this, gpsCities)
                }
                lookup.presenter.cityEt.onItemClickListener = CitySuggestionClickListener(
                        this@CityAddressResultMapper
                )
            }
        }
        // This runs even when the reply had no result.
        lookup.presenter.onItemClickListener?.onItemClick(lookup.presenter.collectData(), lookup.rootView.rootView, 1)

        return true
    }
}
