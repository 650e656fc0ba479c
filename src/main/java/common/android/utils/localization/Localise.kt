/*
 * Abstracts looking up a localized string from a string resource ID.
 */
package common.android.utils.localization

import androidx.annotation.StringRes

interface Localise {

    fun getString(@StringRes res: Int): String
}
