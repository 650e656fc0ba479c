/*
 * Gives one address input view its fonts: REGULAR_AUTO_SPECIAL on its TextInputLayout and
 * REGULAR_AUTO on its auto-complete text field.
 */
package com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts

import android.view.View
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.setFont
import com.google.android.material.textfield.TextInputLayout
import de.belrozo.app.R

internal object FontApplier : (View) -> Unit {

    /**
     * The view passed in must contain both R.id.textInputLayout and R.id.textInputEditText.
     */
    override fun invoke(addressIndex: View) {
        addressIndex.findViewById<TextInputLayout>(R.id.textInputLayout).setFont(FontType.REGULAR_AUTO_SPECIAL.getFont())
        addressIndex.findViewById<AppCompatAutoCompleteTextView>(R.id.textInputEditText).setFont(FontType.REGULAR_AUTO.getFont())
    }

}
