/*
 * A NumberPicker that hooks each addView overload, so any EditText child gets the regular font as
 * soon as it is attached. Other children pass through unchanged.
 */
package com.velmeren.shared.app.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker

class CustomNumberPickerView : NumberPicker {

    /**
     * This is the only constructor, so the view always needs a Context and an attribute set.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun addView(child: View) {
        super.addView(child)
        updateView(child)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        updateView(child)
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams?) {
        super.addView(child, params)
        updateView(child)
    }

    /**
     * The safe cast makes this a no-op for views that are not EditText.
     */
    private fun updateView(view: View) {
        (view as? EditText)
            ?.also { it.setFont(FontType.REGULAR_AUTO_SPECIAL.font) }
    }

}
