package common.android.utils.localization

import android.widget.TextView
import androidx.annotation.StringRes

/**
 * Sets the localized text of the resource on this view (see [Localization.getString]).
 */
fun TextView.localizeWith(@StringRes resourceId: Int) = Localization.localizeWith(this, resourceId)
