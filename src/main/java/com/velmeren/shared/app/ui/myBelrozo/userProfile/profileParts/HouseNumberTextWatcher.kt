/*
 * Stores the house number field's text in the local user profile's address data after each edit;
 * the before and on-change callbacks are empty.
 */
package com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts

import android.text.Editable
import android.text.TextWatcher

import com.velmeren.shared.app.model.LocalUser

/**
 * text watcher that sets new value to user profile
 */
class HouseNumberTextWatcher : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Empty text does not overwrite the profile, so the previous house number stays. A null
        // profile or null address data is ignored.
        if (s.toString().isNotEmpty()) {
            LocalUser.getUserProfile()?.addressData?.houseNumber = s.toString()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
