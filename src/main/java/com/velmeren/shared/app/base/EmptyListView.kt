/*
 * Shows an empty-list placeholder by inflating row_empty_view, which holds a title, a description
 * and a button, into this LinearLayout. Every constructor runs init. init fills the three views
 * from the EmptyListView styleable attributes, wires the button to the stored callback and applies
 * fonts. The setters can overwrite each text later.
 */
package com.velmeren.shared.app.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.thecircle.R
import common.android.utils.ui.FontCache
import de.belrozo.app.R.id
import de.belrozo.app.R.styleable

class EmptyListView : LinearLayout {

    /**
     * The button reads this field at click time, so a listener set before or after inflation takes
     * effect; null makes a click do nothing.
     */
    private var buttonClickListener: (() -> Unit)? = null

    /**
     * Like the other constructors, this one runs init, so row_empty_view is
     * inflated.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet? = null) {
        inflate(context, R.layout.row_empty_view, this)

        // The typed array must be recycled, which the finally block does even when a lookup
        // throws.
        val ta = context.obtainStyledAttributes(attrs, styleable.EmptyListView)
        try {
            findViewById<LinearLayoutCompat>(R.id.emptyRootLayout)?.apply {
                visibility = View.VISIBLE
            }
            (ta.getString(2)).let {
                findViewById<AppCompatTextView>(R.id.emptyTitle)?.apply {
                    text = it
                    visibility = View.VISIBLE
                }
            }

            (ta.getString(1)).let {
                findViewById<AppCompatTextView>(R.id.emptyText)?.apply {
                    text = it
                    visibility = View.VISIBLE
                }
            }

            (ta.getString(0)).let {
                findViewById<AppCompatButton>(R.id.emptyTextButton)?.apply {
                    text = it
                    visibility = View.VISIBLE
                    setOnClickListener {
                        buttonClickListener?.invoke()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            ta.recycle()
        }
        setFonts()
    }

    /**
     * Unlike init, these setters use a non-null findViewById, so the view must exist in
     * row_empty_view; each also forces the view visible.
     */
    fun setTitleText(text: String) {
        findViewById<AppCompatTextView>(R.id.emptyTitle).apply {
            this.text = text
            this.visibility = View.VISIBLE
        }
    }

    fun setDescriptionText(text: String) {
        findViewById<AppCompatTextView>(R.id.emptyText).apply {
            this.text = text
            this.visibility = View.VISIBLE
        }
    }

    fun setButtonText(text: String) {
        findViewById<AppCompatButton>(R.id.emptyTextButton).apply {
            this.text = text
            this.visibility = View.VISIBLE
        }
    }

    fun setButtonClickListener(listener: () -> Unit) {
        buttonClickListener = listener
    }

    /**
     * The title and the button get the bold font and the description gets the regular one.
     */
    private fun setFonts() {
        setFont(
            listOf<View>(
                findViewById<AppCompatTextView>(R.id.emptyTitle),
                findViewById<AppCompatButton>(R.id.emptyTextButton)
            ),
            FontCache.AutoSelectedFontBold.font
        )
        setFont(listOf<View>(findViewById<AppCompatTextView>(R.id.emptyText)), FontCache.AutoSelectedFontRegular.font)
    }
}
