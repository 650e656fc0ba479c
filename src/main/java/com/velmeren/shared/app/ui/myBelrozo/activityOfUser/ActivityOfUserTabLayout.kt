/*
 * A TabLayout whose constructors all set the minimum scrollable tab width to a fraction of the
 * full screen width. The width is written into TabLayout's private field through reflection. If
 * that field is missing or inaccessible, the stack trace is printed and the library's default
 * width stays.
 */
package com.velmeren.shared.app.ui.myBelrozo.activityOfUser

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import com.google.android.material.tabs.TabLayout

class ActivityOfUserTabLayout : TabLayout{

    companion object {
        /**
         * Divisor of the screen width: 2 when DebugMenu.isViversum() is true, otherwise 3. A 1080
         * px wide screen gives 540 or 360 px.
         */
        private val DIVIDER_FACTOR = if (DebugMenu.isViversum()) 2 else 3
        private const val SCROLLABLE_TAB_MIN_WIDTH = "scrollableTabMinWidth"
        private const val WIDTH_INDEX = 0
    }

    constructor(context: Context) : super(context) {
        initTabMinWidth()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        initTabMinWidth()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        initTabMinWidth()
    }

    private fun initTabMinWidth() {
        // sets TabLayout's private minimum tab width to a fraction of the screen width via reflection
        val tabMinWidth = getScreenSize()[WIDTH_INDEX] / DIVIDER_FACTOR
        try {
            val field = TabLayout::class.java.getDeclaredField(SCROLLABLE_TAB_MIN_WIDTH)
            field.isAccessible = true
            field.set(this, tabMinWidth)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * System resources report the whole display, not this view's window. The result is [width,
     * height], and only the width is used.
     */
    private fun getScreenSize(): IntArray {
        val width = Resources.getSystem().displayMetrics.widthPixels
        val height = Resources.getSystem().displayMetrics.heightPixels
        return intArrayOf(width, height)
    }
}
