// Stand-in for the top-level Kotlin extensions of the outside library com.common.android.utils.
package com.common.android.utils.extensions

import android.graphics.Typeface
import android.view.View
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment

@ColorInt
fun color(@ColorRes id: Int): Int = ResourceExtensions.color(id)

fun hideKeyboard() = DeviceExtensions.hideKeyboard()

fun showViews(vararg views: View?) = ViewExtensions.showViews(*views)

fun hideViewsCompletely(vararg views: View?) = ViewExtensions.hideViewsCompletely(*views)

fun View.addContextMenu(fragment: Fragment) = ViewExtensions.addContextMenu(this, fragment)

/** Fades between texts shown with typeface (null: the default one, as FontCache answers when a font file is missing). */
fun TextSwitcher.setTextSwitcherAnimation(typeface: Typeface?) {
    if (childCount == 0) {
        setFactory { TextView(context).apply { this.typeface = typeface } }
    } else {
        FontExtensions.applyFont(typeface, this)
    }
    setInAnimation(context, android.R.anim.fade_in)
    setOutAnimation(context, android.R.anim.fade_out)
}
