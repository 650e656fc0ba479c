/*
 * When the user picks a country, stores the picker's selected name code as the local user's
 * address country, then clears the presenter's address fields.
 */
package com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts

import android.view.View
import com.velmeren.shared.app.model.LocalUser
import com.hbb20.CountryCodePicker
import de.belrozo.app.R

internal class CountrySelectionListener(
    private val rootView: View,
    private val presenter: UserAddressRecyclerViewPresenter,
    private val params: MutableMap<String, Any?>
) : CountryCodePicker.OnCountryChangeListener {

    override fun onCountrySelected() {
        // Nothing is stored if the profile or its addressData is null.
        LocalUser.getUserProfile()?.addressData?.country =  rootView.findViewById<CountryCodePicker>(R.id.countrySelector).selectedCountryNameCode
        presenter.clearAddressFields()
    }

}
