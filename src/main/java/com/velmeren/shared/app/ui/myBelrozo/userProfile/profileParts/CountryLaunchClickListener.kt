/*
 * Opens the selection dialog of the country picker found under rootView by R.id.countrySelector
 * whenever the attached view is clicked.
 */
package com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts

import android.view.View
import com.hbb20.CountryCodePicker
import de.belrozo.app.R

internal class CountryLaunchClickListener(
    private val rootView: View
) : View.OnClickListener {

    override fun onClick(v: View?) {
        rootView.findViewById<CountryCodePicker>(R.id.countrySelector).launchCountrySelectionDialog()
    }

}
