/*
 * Shows a dialog with no title, holding month and year number pickers for choosing a card expiry
 * date, and reports the chosen pair through a callback. The constructor inflates the layout, sets
 * the picker ranges, blocks typing into the pickers, applies localized texts and preselects the
 * current month. onStart then applies fonts and wires the OK and cancel buttons. Callers can chain
 * setOnSetDateListener and setDefaultValues, since both return the dialog.
 */
package com.velmeren.shared.app.ui.date

import android.app.Dialog
import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.util.Pair
import butterknife.ButterKnife
import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.localizationStr
import com.velmeren.shared.app.base.setFont
import com.common.android.utils.interfaces.LogTag
import com.thecircle.R
import de.belrozo.app.R.id
import java.util.Date
import net.simonvt.numberpicker.NumberPicker

class DialogDatePicker(context: Context) : Dialog(context), LogTag {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A null parent inflates the view unattached; setContentView then attaches it to the
        // dialog.
        val dontDisableParent: FrameLayout? = null
        val root =
            LayoutInflater.from(context).inflate(R.layout.custom_date_picker, dontDisableParent)
        setContentView(root)
        ButterKnife.bind(this, root)
        // Months run from 1 to 12, matching the values currentMonth produces.
        findViewById<NumberPicker>(id.monthPicker)!!.maxValue = 12
        findViewById<NumberPicker>(id.monthPicker)!!.minValue = 1

        // The year range always covers 2020 to 2030 and widens with the clock: in 2025 it runs
        // 2020 to 2035, and in 2019 it would run 2019 to 2030.
        findViewById<NumberPicker>(id.yearPicker)?.minValue =
            minOf(currentYear(), 2020)
        findViewById<NumberPicker>(id.yearPicker)?.maxValue =
            maxOf(currentYear() + 10, 2030)

        (findViewById<NumberPicker>(id.monthPicker)
            ?.findViewById<View>(R.id.np__numberpicker_input) as? EditText)?.let { disableEditText(it) }
        (findViewById<NumberPicker>(id.yearPicker)
            ?.findViewById<View>(R.id.np__numberpicker_input) as? EditText)?.let { disableEditText(it) }

        localize()

        // Only the month is preselected here; setDefaultValues can set both the month and the
        // year.
        findViewById<NumberPicker>(id.monthPicker)!!.value = currentMonth()
    }

    override fun tag() = this::class.java.simpleName

    override fun onStart() {
        super.onStart()
        setFonts()

        // Listeners are set in onStart, so they are in place once the dialog starts. The callback
        // receives the month first, then the year, and the dialog closes after it runs.
        findViewById<AppCompatButton>(id.ok)!!.setOnClickListener {
            onSetDateListener?.invoke(
                Pair(
                    findViewById<NumberPicker>(id.monthPicker)!!.value,
                    findViewById<NumberPicker>(id.yearPicker)!!.value
                )
            )
            dismiss()
        }
        findViewById<AppCompatButton>(id.cancel)!!.setOnClickListener { dismiss() }
    }

    @JvmField
    var onSetDateListener: ((Pair<Int, Int>) -> Unit)? = null

    /**
     * Returns the dialog so calls can be chained; passing null clears the callback.
     */
    fun setOnSetDateListener(block: ((Pair<Int, Int>) -> Unit)?) = apply {
        this.onSetDateListener = block
    }

    fun localize() {
        val ctx = context

        findViewById<AppCompatTextView>(id.title)!!.text = ctx.localizationStr(
            R.string.pick_creditcard_expiration_date
        )


        findViewById<AppCompatButton>(id.ok)!!.text = ctx.localizationStr(
            R.string.datepicker_ok_button_title
        )

        findViewById<AppCompatButton>(id.cancel)!!.text = ctx.localizationStr(
            R.string.prepayment_list_button_label_cancel
        )
    }

    private fun setFonts() {
        findViewById<AppCompatTextView>(id.title).setFont(
            FontType.BOLD_AUTO.font
        )

        findViewById<NumberPicker>(id.monthPicker).setFont(FontType.REGULAR_AUTO_SPECIAL.font)
        findViewById<NumberPicker>(id.yearPicker).setFont(FontType.REGULAR_AUTO_SPECIAL.font)

        findViewById<AppCompatButton>(id.ok).setFont(FontType.BOLD_AUTO_SPECIAL.font)
        findViewById<AppCompatButton>(id.cancel).setFont(FontType.BOLD_AUTO_SPECIAL.font)
    }

    /**
     * Formats today's date with the MM formatter and parses the text as an Int, so "03" becomes 3.
     */
    private fun currentMonth(): Int {
        return DatePickerFragment.DateFormat.MM.format(Date()).toInt()
    }

    private fun currentYear(): Int {
        return DatePickerFragment.DateFormat.yyyy.format(Date()).toInt()
    }

    /**
     * A null argument falls back to today's month or year; the values go onto pickers whose ranges
     * were fixed in the constructor.
     */
    fun setDefaultValues(
        month: Int? = null,
        year: Int? = null,
    ) = apply {
        findViewById<NumberPicker>(id.monthPicker)!!.value = month ?: currentMonth()
        findViewById<NumberPicker>(id.yearPicker)!!.value = year ?: currentYear()
    }

    companion object {
        // Keeps the picker's text field from taking keyboard input.
        private fun disableEditText(editText: EditText) {
            editText.isFocusable = false
            editText.isFocusableInTouchMode = false
            editText.isEnabled = false
            editText.inputType = InputType.TYPE_NULL
        }
    }
}
