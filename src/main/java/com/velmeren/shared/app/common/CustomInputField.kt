/*
 * Compound input field made of a TextInputLayout around an EditText, plus a drop-down arrow and a
 * click overlay, all set up from XML attributes. The constructor reads the styleable, inflates the
 * digits-only or the normal layout, and applies hint, text, max length, clickability and arrow. It
 * then installs the text watcher, an optional all-caps filter and the fonts. Every text change
 * goes to the single listener set by setTextWatcher. Grouping by four is added through
 * NumberGroupHelper and widens the length limit to make room for the inserted separators.
 */
package com.velmeren.shared.app.common

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.graphics.Typeface

import androidx.appcompat.widget.LinearLayoutCompat

import com.velmeren.shared.app.base.Extensions
import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.ViewExtensions
import com.google.android.material.textfield.TextInputLayout
import com.thecircle.R

import de.belrozo.app.R.styleable

class CustomInputField: LinearLayoutCompat {

    /**
     * Read by textWatcher and setMaxLength, so the constructor sets it before either of them runs.
     */
    private var groupTextByFour = false
    private var onlyDigits = false
    private var upperCase = false

    internal val inputLayout: TextInputLayout
    internal val editText: EditText
    private val selectorTextArrow: ImageView
    private val overlay: View
    private var listener: ((String) -> Unit)? = null
    private var callback: (()-> Unit)? = null

    @SuppressLint("Recycle")
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        // Every read from ta must happen before the recycle call below.
        val ta = context.obtainStyledAttributes(attrs, styleable.CustomInputField)

        // Attribute indices within the CustomInputField styleable
        groupTextByFour = ta.getBoolean(1, false)
        onlyDigits = ta.getBoolean(4, false)
        val isClickable = ta.getBoolean(0, true)
        upperCase = ta.getBoolean(8, false)

        // Passing this as root attaches the inflated layout to this view; onlyDigits is read only
        // here, so the layout cannot change later.
        val view = inflate(context, if (onlyDigits) R.layout.custom_input_field_only_digits else R.layout.custom_input_field, this)
        inputLayout = view.findViewById(R.id.textInputLayout)
        editText = view.findViewById(R.id.textInputEditText)
        selectorTextArrow = view.findViewById(R.id.selectorTextArrow)
        overlay = view.findViewById(R.id.overlay)

        // If any setter here throws, the exception is printed and the remaining setters are
        // skipped, but construction still continues.
        try {
            inputLayout.hint = ta.getString(2)
            editText.setText(ta.getString(6))
            setMaxLength(ta.getInteger(3, Integer.MAX_VALUE))
            setClickability(isClickable)
            setDropDownArrowVisibility(ta.getBoolean(5, false), isClickable)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs after the try block, so the watcher is installed even if a setter above failed.
        textWatcher(ta.getBoolean(7, false))

        ta.recycle()

        val list: MutableList<InputFilter> = mutableListOf()
        if (upperCase) { list += InputFilter.AllCaps() }
        // += builds a new array that keeps the LengthFilter added earlier and appends the all-caps
        // filter.
        editText.filters += list.toTypedArray()

        setFontsInputField()
        setFontsInputLayout()
    }

    private fun textWatcher(typeCreditCard: Boolean) {

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // listener is read on every change, so one set later through setTextWatcher still
            // receives text; while it is null, changes are ignored.
            override fun afterTextChanged(s: Editable?) { listener?.invoke(s.toString()) }
        })

        if (groupTextByFour) {
            // The boolean attribute passed in chooses CREDIT_CARD or BANK_ACCOUNT grouping.
            NumberGroupHelper.addGrouperWatcher(editText, if (typeCreditCard) NumberGroupHelper.Type.CREDIT_CARD else NumberGroupHelper.Type.BANK_ACCOUNT)
        }
    }

    fun setClickability(clickable: Boolean) {
        inputLayout.apply {
            isClickable = clickable
            isFocusable = clickable
        }
        editText.apply {
            isClickable = clickable
            isFocusable = clickable
            isCursorVisible = clickable
            // Text is dimmed to shade2 when the field is not clickable.
            ViewExtensions.textColor(this, if (clickable) R.color.ui else R.color.shade2)
        }
    }

    fun setHint(hintText: String) { inputLayout.hint = hintText }
    /**
     * The resource overload resolves its text through Extensions.localizationStr.
     */
    fun setHint(hintSource: Int) { inputLayout.hint = Extensions.localizationStr(context, hintSource) }

    fun setText(text: String) { editText.setText(text) }
    fun setText(textSource: Int) { editText.setText(Extensions.localizationStr(context, textSource)) }

    fun getText() = editText.text.toString()

    fun setTextWatcher(listener: ((String) -> Unit)) { this.listener = listener }

    fun setFontsInputField(font: Typeface = FontType.MEDIUM_AUTO_SPECIAL.font) = ViewExtensions.setFont(editText, font)

    fun setFontsInputLayout(font: Typeface = FontType.REGULAR_AUTO.font) = ViewExtensions.setFont(inputLayout, font)

    fun setMaxLength(maxLength: Int) {
        // Integer division: maxLength 16 with grouping gives 16/4 = 4 extra, so the limit is 20,
        // and 10 gives 12.
        val extraSpacesInTextLength = maxLength/4
        // Each call appends another LengthFilter while earlier ones stay, so the lowest limit
        // wins.
        editText.filters += InputFilter.LengthFilter(maxLength + (if (groupTextByFour) extraSpacesInTextLength else 0))
    }

    fun setGroupTextByFour() {
        // The guard keeps a second grouping watcher from being added; this path always uses
        // BANK_ACCOUNT and leaves existing length filters unchanged.
        if (!groupTextByFour) {
            groupTextByFour = true
            if (groupTextByFour) { NumberGroupHelper.addGrouperWatcher(editText, NumberGroupHelper.Type.BANK_ACCOUNT) }
        }
    }

    fun removeGroupTextByFour() { NumberGroupHelper.removeGrouperWatcher(editText) }

    fun setDropDownArrowVisibility(showDropwDown: Boolean, clickable: Boolean = true) {
        selectorTextArrow.apply {
            visibility = if (showDropwDown) VISIBLE else GONE
            // The arrow tint follows the same clickable colours as the text.
            ViewExtensions.setTint(this, if (clickable) R.color.ui else R.color.shade2)
        }
    }

    fun setClickListener(callback: (() -> Unit)?) {
        this.callback = callback
        overlay.apply {
            // A null callback hides the overlay, and a GONE view receives no taps.
            visibility = if (callback == null) View.GONE else View.VISIBLE
            setOnClickListener {
                // Reads the field rather than the parameter, so the latest callback set is the one
                // invoked.
                this@CustomInputField.callback?.invoke()
            }
        }
    }

}
