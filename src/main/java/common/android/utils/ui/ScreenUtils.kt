/*
 * Converts a dp count to whole pixels with the context's display density, truncating: 3 dp at
 * density 1.5 gives 4.
 */
package common.android.utils.ui

import android.content.Context
import android.util.TypedValue

/**
 * Conversions between screen units.
 */
class ScreenUtils {
    companion object {
        fun convertDpToPixel(dp: Int, context: Context): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
    }
}
