package common.android.utils.ui.indicator

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The app's pull-to-refresh layout.
 */
open class CustomSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    /**
     * Told when the user pulls to refresh (named here so Kotlin callers can name it through this
     * class).
     */
    interface OnRefreshListener : SwipeRefreshLayout.OnRefreshListener
}
