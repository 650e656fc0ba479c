/*
 * Implements Localise by passing each lookup straight to Localization.getString.
 */
package common.android.utils.localization

import androidx.annotation.StringRes

class LocaliseImpl : Localise {

    override fun getString(@StringRes res: Int): String {
        return Localization.getString(res)
    }
}
