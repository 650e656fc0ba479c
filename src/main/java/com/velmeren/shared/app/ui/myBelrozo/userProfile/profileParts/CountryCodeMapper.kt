/*
 * Returns the country code of the first available JVM locale matching the input, with UK read as
 * GB, or null if none matches.
 */
package com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts

import java.util.Locale

internal object CountryCodeMapper : (String) -> String? {

    override fun invoke(countryCode: String): String? =
        Locale.getAvailableLocales()
            .find {
                val code = countryCode.replace("UK", "GB")
                it.country == code
            }
            ?.country

}
