/*
 * Builds a comma-separated code list from the RegistrationCountry values and maps a displayed
 * country name back to its ISO code.
 */
package com.velmeren.shared.app.ui.registration.pages

import com.velmeren.shared.RegistrationCountry
import java.util.Locale

object CountryUtils {
    @JvmStatic
    fun prepareCountriesDueToProject(): StringBuilder {
        val sb = StringBuilder()

        for (country in RegistrationCountry.values()) {
            // Codes are uppercased and UK becomes GB, so values named uk and de give "GB,DE".
            sb.append("${if (sb.isEmpty()) "" else ","}${country.toString().toUpperCase().run {
                if (this.equals("UK", true)) "GB" else this
            }}")
        }

        return sb
    }

    @JvmStatic
    fun getCountryCode(countryName: String?): String {
        Locale.getISOCountries().forEach { countryCode ->
            val locale = Locale("", countryCode)
            // Names are compared with displayCountry in the device's default locale; a null or
            // unmatched name returns "DE".
            if (locale.displayCountry == countryName) {
                return countryCode
            }
        }
        return "DE"
    }
}
