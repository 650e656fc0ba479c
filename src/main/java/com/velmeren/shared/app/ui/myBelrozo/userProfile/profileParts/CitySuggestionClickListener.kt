/*
 * When a city suggestion attached by CityAddressResultMapper is picked, moves focus to the
 * presenter's street field, whatever the index or id.
 */
package com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts

import android.view.View
import android.widget.AdapterView

import com.velmeren.shared.app.base.ViewExtensions

/**
 * listener class for city suggestion click event
 */
internal class CitySuggestionClickListener(private val mapper: CityAddressResultMapper) :
        AdapterView.OnItemClickListener {
    override fun onItemClick(el: AdapterView<*>?, view: View?, idx: Int, id: Long) {
        ViewExtensions.setFocusOn(mapper.lookup.presenter.strEt)
    }

}
