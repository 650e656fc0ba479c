/*
 * Lists the language filter options, each tied to a string resource id for its display text. The
 * companion lookup maps a displayed language string back to its constant by resolving each
 * constant's resource through Extensions.localizationStr with the given context.
 */
package com.velmeren.shared.app.ui.expertListFilter

import android.content.Context
import com.velmeren.shared.app.base.Extensions
import com.thecircle.R

enum class FilterLanguage(val translation: Int) {

    Alle_Sprachen(R.string.filter_lang_all),
    German(R.string.filter_lang_german),
    Bosnian(R.string.filter_lang_bosnian),
    Bulgarian(R.string.filter_lang_bulgarian),
    Danish(R.string.filter_lang_danish),
    English(R.string.filter_lang_english),
    Finnish(R.string.filter_lang_finnish),
    French(R.string.filter_lang_french),
    Greek(R.string.filter_lang_greek),
    Italian(R.string.filter_lang_italian),
    Croatian(R.string.filter_lang_croatian),
    Kurdish(R.string.filter_lang_kurdish),
    Dutch(R.string.filter_lang_dutch),
    Polish(R.string.filter_lang_polish),
    Portuguese(R.string.filter_lang_portuguese),
    Romanian(R.string.filter_lang_romanian),
    Russian(R.string.filter_lang_russian),
    Swissgerman(R.string.filter_lang_swissgerman),
    Serbian(R.string.filter_lang_serbian),
    Slovakian(R.string.filter_lang_slovakian),
    Slovenian(R.string.filter_lang_slovenian),
    Spanish(R.string.filter_lang_spanish),
    Czech(R.string.filter_lang_czech),
    Turkish(R.string.filter_lang_turkish),
    Hungarian(R.string.filter_lang_hungarian),
    Other(R.string.filter_lang_other);

    companion object {
        @JvmStatic
        fun getFilterLanguageByGermanTranslation(language: String?, context: Context): FilterLanguage {
            values().forEach {
                if (language.equals(Extensions.localizationStr(context, it.translation))) return it
            }

            return Alle_Sprachen
        }
    }
}
