/*
 * Maps a backend gender string to an enum entry carrying a text resource id; unknown or null text
 * yields MALE.
 */
package com.velmeren.shared.app.ui.myBelrozo.userProfile

import com.thecircle.R

enum class GenderTypes(val genderBackendType: String, val genderTextResource: Int) {
    MALE("male", R.string.mr),
    FEMALE("female", R.string.mrs);

    companion object {
        fun detectGenderByString(text: String?): GenderTypes {
            return GenderTypes.values().firstOrNull { it.genderBackendType == text } ?: MALE
        }
    }
}
