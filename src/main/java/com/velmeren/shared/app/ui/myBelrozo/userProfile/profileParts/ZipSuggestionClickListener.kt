/*
 * Installed on the zip field by ZipAddressResultMapper when its reply has more than one entry.
 * Picking any zip suggestion moves focus to the presenter's street field, reached through the
 * mapper's lookup, whatever the index or id.
 */
package com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts

import android.view.View
import android.widget.AdapterView

import com.velmeren.shared.app.base.ViewExtensions
import com.velmeren.shared.app.validation.protocols.ValidationAPIRequest

/**
 * listener class for zip suggestion click event
 */
internal class ZipSuggestionClickListener(private val mapper: ZipAddressResultMapper,
                                          private val addressModel: ValidationAPIRequest.ValidAddressModel) :
        AdapterView.OnItemClickListener {
    /**
     * The address model passed in is kept as a field.
     */
    override fun onItemClick(el: AdapterView<*>?, view: View?, idx: Int, id: Long) {
        ViewExtensions.setFocusOn(mapper.lookup.presenter.strEt)
    }

}
