/*
 * A Material bottom navigation bar that restyles its items after every layout pass. It turns off
 * the menu view's shifting mode through reflection, gives both text labels of each item one fixed
 * typeface, and recolours and offsets any badge already attached to an item. The reflection step
 * and each item have their own try block, so a failure is printed and the remaining items are
 * still styled.
 */
package com.velmeren.shared.app.base

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.internal.BaselineLayout
import com.thecircle.R

class CustomBottomNavigationView : BottomNavigationView {
    private var fontFace: Typeface = FontType.BOLD_AUTO_SPECIAL.font

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet): super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle)
    /**
     * Because this runs on every layout, items or badges added later are styled on the next pass.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The first child is taken as the menu view, whose children are the item views.
        val menuView: ViewGroup = getChildAt(0) as ViewGroup
        val menuItemsCount = menuView.childCount

        // change bottom_nav_bar shiftingMode
        try {
            // getDeclaredField searches only the menu view's own runtime class; if the field is
            // not there, the exception is printed and styling continues.
            val shiftingMode = menuView.javaClass.getDeclaredField("mShiftingMode")
            shiftingMode.isAccessible = true
            shiftingMode.setBoolean(menuView, false)
            shiftingMode.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        }

        for (i in 0..menuItemsCount) {
            try {
                // Children that are not BottomNavigationItemView become null here and are skipped.
                val item : BottomNavigationItemView? = menuView.getChildAt(i) as? BottomNavigationItemView
                item?.let {
                    // Change text typeface
                    (item.getChildAt(1) as? BaselineLayout)?.getChildAt(0)?.let {
                        (it as? AppCompatTextView)?.typeface = fontFace
                    }

                    // Change typeface of the second label as well
                    (item.getChildAt(1) as? BaselineLayout)?.getChildAt(1)?.let {
                        (it as? AppCompatTextView)?.typeface = fontFace
                    }

                    // getBadge returns null for items without a badge, so only existing badges are
                    // recoloured.
                    getBadge(item.id)?.apply {
                        backgroundColor = context.color(R.color.promotion)
                        badgeTextColor = context.color(R.color.uinegative)
                        verticalOffset = 3.getPx()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
