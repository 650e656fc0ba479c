/*
 * Reads the reply to a zip-only address query and updates the city or zip field from it, then
 * passes the form's collected data to the presenter's item click listener. It always yields true,
 * and errors are handled in ZipAddressLookup.
 */
package com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts

import android.view.View
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

import com.velmeren.shared.app.base.ViewExtensions
import com.velmeren.shared.app.validation.models.ValidAddress

import de.belrozo.app.R

import io.reactivex.functions.Function

/**
 * process address answer when address is queried by zip
 */
internal class ZipAddressResultMapper(val lookup: ZipAddressLookup) : Function<ValidAddress, Boolean> {
    override fun apply(t: ValidAddress): Boolean {

        // The first component of the reply may be null, and then no field is changed.
        val (result) = t
        result?.apply {
            val gpsCords = value.component2()
            val gpsCities = value.component3()
            // An empty second component leaves every field as it was.
            if (gpsCords.isNotEmpty()) {
                // With exactly one entry in each list, the city is written into the text input
                // found inside the addressCity view. For example, sizes 1 and 1 give the city
                // gpsCities[0].
                if ((gpsCords.size == 1 && gpsCities.size == 1)) {
                    lookup.rootView.findViewById<View>(R.id.addressCity)
                            .findViewById<AppCompatAutoCompleteTextView>(R.id.textInputEditText).setText(gpsCities[0])
                } else {
                    // Any other count clears that city input and offers the second component as
                    // suggestions on the zip field.
                    lookup.rootView.findViewById<View>(R.id.addressCity)
                            .findViewById<AppCompatAutoCompleteTextView>(R.id.textInputEditText).setText(null)
                    (lookup.presenter.zipEt as? AppCompatAutoCompleteTextView)?.apply {
                        ViewExtensions.createSuggestionAdapter(this, gpsCords)
                    }
                    // The listener also gets the result object itself.
                    lookup.presenter.zipEt.onItemClickListener = ZipSuggestionClickListener(
                            this@ZipAddressResultMapper,
                            this
                    )
                }

            }
        }

        // This runs whether or not a result was present.
        lookup.presenter.onItemClickListener
                ?.onItemClick(lookup.presenter.collectData(), lookup.rootView.rootView, 1)

        return true
    }
}
