/*
 * Static helpers that pick app-wide defaults for locale, currency, translation language, category
 * icon and date format. They sit in a companion object marked @JvmStatic, so Java callers can
 * reach them as plain static members. Currency follows the device's default locale. The
 * translation language follows the stored user's country, mapping IE to en_IE and every other
 * country to en_UK.
 */
package com.velmeren.shared

import com.velmeren.shared.SupportedCountry.AU
import com.velmeren.shared.SupportedCountry.CA
import com.velmeren.shared.SupportedCountry.IE
import com.velmeren.shared.SupportedCountry.UK
import com.velmeren.shared.SupportedCountry.US
import com.velmeren.shared.app.base.Extensions.toCrashlyticsAndLogout
import com.velmeren.shared.app.model.LocalUser
import com.velmeren.shared.app.model.expert.Categories
import com.velmeren.shared.app.network.localization.PhraseLanguage
import com.velmeren.shared.app.ui.date.DatePickerFragment
import java.util.Locale

/**
 * Holds no instance state; every member lives in the companion object.
 */
class Environment : IEnvironment() {
    companion object {

        /**
         * Fixed at en_UK, the same language that getPhraseLanguage uses for every country other
         * than IE.
         */
        @JvmStatic
        val phraseAppDefaultLanguage: PhraseLanguage
            get() = PhraseLanguage.en_UK

        @JvmStatic
        val defaultCurrency: Currency
            get() {
                // Read on each access, so a later change to the default locale is picked up;
                // isO3Country supplies the three-letter country code, such as "IRL" for Ireland.
                val locale = Locale.getDefault()
                return Currency.byCountry(locale.isO3Country)
            }

        @JvmStatic
        fun getLocaleFromCountry(country: String?): Locale {
            return try {
                // Builds an English locale for the given country code, so "IE" gives en_IE; a null
                // country makes the Locale constructor throw, which lands in the catch below.
                Locale("en", country)
            } catch (e: Exception) {
                // The exception is passed to toCrashlyticsAndLogout before falling back to a
                // language-only locale.
                e.toCrashlyticsAndLogout()
                Locale(IEnvironment.getFapcasLanguage())
            }
        }

        @JvmStatic
        fun getIconByName(methodName: String): Int {
            // The string is looked up as a category id; with no match, icon stays 0 and that 0 is
            // returned, otherwise the match's parentIcon.
            val categoriesId = Categories.getCategoryByCategoryId(methodName)
            var icon = 0
            if(categoriesId != null) {
                icon = categoriesId.parentIcon
            }
            return icon
        }

        @JvmStatic
        fun usersPhraseappLanguage(): PhraseLanguage {
            // Set language by country
            return getPhraseLanguage(LocalUser.getCountry())
        }

        private fun getPhraseLanguageDebug(country: SupportedCountry): PhraseLanguage {
            return when(country) {
                IE -> PhraseLanguage.en_IE
                US -> PhraseLanguage.en_US
                AU -> PhraseLanguage.en_AU
                CA -> PhraseLanguage.en_CA
                UK -> PhraseLanguage.en_UK
            }
        }

        /**
         * Only IE gets its own language; UK and any other country, such as US or AU, resolve to
         * en_UK.
         */
        private fun getPhraseLanguage(country: SupportedCountry): PhraseLanguage {
            return when(country) {
                IE -> PhraseLanguage.en_IE
                UK -> PhraseLanguage.en_UK
                else -> PhraseLanguage.en_UK
            }
        }

        /**
         * Every caller gets day-month-year order, whatever the country.
         */
        @JvmStatic
        fun dateForm() : DatePickerFragment.DateFormat {
            return DatePickerFragment.DateFormat.ddmmyyyy
        }

    }
}
