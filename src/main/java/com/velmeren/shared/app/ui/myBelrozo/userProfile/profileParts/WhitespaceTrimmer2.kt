/*
 * Drops blank characters from both ends of a string in a single loop.
 */
package com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts

import io.reactivex.functions.Function

internal object WhitespaceTrimmer2 : Function<String, String> {

    // Strips leading and trailing characters <= ' ', the same way String.trim() does
    override fun apply(obj: String): String {
        var len = obj.length - 1
        var st = 0

        // doTheTrick switches the scan from the front to the back after the first kept char; e.g.
        // "  ab " ends with st=2, len=3 and gives "ab".
        var doTheTrick = false
        while (st <= len) {
            val itemToCheck = if (doTheTrick) len else st
            val trimValue = obj[itemToCheck] <= ' '
            if (!doTheTrick) {
                if (trimValue) {
                    st++
                } else {
                    doTheTrick = true
                }
            } else {
                if (trimValue) {
                    len--
                } else {
                    break
                }
            }
        }
        // Empty or all-blank input ends with st = len + 1, giving "".
        return obj.subSequence(st, len + 1).toString()
    }

}
