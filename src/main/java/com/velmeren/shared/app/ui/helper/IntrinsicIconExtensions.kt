package com.velmeren.shared.app.ui.helper

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Marks the field valid (InstrinsIconHelper's valid look on the field and its layout) and clears
 * an error message the layout shows.
 */
fun EditText.setValidIntrinsicIcon(layout: TextInputLayout) {
    InstrinsIconHelper.setValidIntrinsicIcon(this, layout)
    layout.error = null
}

/**
 * Marks the field invalid (InstrinsIconHelper's invalid look) and shows the message as the
 * layout's error.
 */
fun EditText.setInvalidIntrinsicIconWithMessage(layout: TextInputLayout, message: String) {
    InstrinsIconHelper.setInvalidIntrinsicIcon(this, layout)
    layout.error = message
}
