package com.velmeren.shared.app.ui.myBelrozo.payment

import android.text.InputFilter
import android.text.Spanned

class CreditCardInputFilter : InputFilter {
    // Inserts a space before a single typed character at the group positions of a card number.
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val text = dest.toString()
        if (text.trim().length > 24) {
            return ""
        }
        var src: CharSequence? = null
        // Only single typed characters at 4, 9 and 14 get a leading space. For example, "1234"
        // plus "5" becomes "1234 5".
        if(source.length == 1 && (dstart == 4 || dstart == 9 || dstart == 14)) {
            src = " ${source}"
        }

        // Null keeps the typed input unchanged.
        return src
    }
}
