/*
 * Shows an AlertDialog holding a wheel picker over a list of labels and two custom buttons. The
 * chosen wheel index goes to positiveCallback, and cancelling calls negativeCallback. The
 * button-title setters return this for chaining and take effect only if called before show, which
 * reads them while building the buttons.
 */
package com.velmeren.shared.app.base

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.thecircle.R
import de.belrozo.app.databinding.CustomPickerBinding

class CustomNumberPicker(inflater: LayoutInflater, private val  positiveCallback: (Int) -> Unit, private val negativeCallback: () -> Unit, private val  items:  List<String>) {
    /**
     * Inflated without a parent; show hands the root to the dialog through setView.
     */
    private val binding = CustomPickerBinding.bind(inflater.inflate(R.layout.custom_picker, null))
    private val dialogBuilder = AlertDialog.Builder(inflater.context)
    /**
     * Stays null until show runs; both button handlers dismiss through it.
     */
    var alertDialog: AlertDialog? = null
    /**
     * Null means show falls back to the default done or cancel title.
     */
    private var positiveButtonName: Int? = null
    private var negativeButtonName: Int? = null

    /**
     * Set the string resource used as the positive button title.
     */
    fun setPositiveButtonName(name: Int): CustomNumberPicker {
        positiveButtonName = name
        return this
    }

    fun show(): CustomNumberPicker {
        binding.apply {
            pickerTitle.apply {
                text = root.context.localizationStr(R.string.topup_custom_sum_hint)
            }
        }

        dialogBuilder.setView(binding.root)
        binding.pickerWheel.apply {
            displayedValues = items.toTypedArray()
            minValue = 0
            // With three labels, maxValue is 2, so wheel positions 0..2 map one-to-one onto items.
            maxValue = items.size-1
            value = 0
            // The wheel stops at the first and last labels instead of cycling.
            wrapSelectorWheel = false
            setOnValueChangedListener { _, _, _ -> }
        }

        alertDialog = dialogBuilder.create().apply {
            show()
            customiseAlertButtons()
        }

        binding.apply {
            buttonLayout.visibility = View.VISIBLE
            buttonPositive.apply {
                text = context.localizationStr(
                    positiveButtonName ?: R.string.input_view_button_title_done
                )
                setOnClickListener {
                    alertDialog?.dismiss()
                    // The dialog is dismissed first, then the callback gets the selected index
                    // into items, not the label text.
                    positiveCallback(binding.pickerWheel.value)
                }
            }

            buttonNegative.apply {
                text = context.localizationStr(
                    negativeButtonName ?: R.string.input_view_button_title_cancel
                )
                setOnClickListener {
                    alertDialog?.dismiss()
                    negativeCallback()
                }
            }
        }
        return this
    }

    /**
     * Set the string resource used as the negative button title.
     */
    fun setNegativeButtonName(name: Int): CustomNumberPicker {
        negativeButtonName = name
        return this
    }

    /**
     * Applies bold fonts to the title and to both buttons in the inflated layout.
     */
    private fun customiseAlertButtons() {

        binding.pickerTitle.setFont(FontType.BOLD_AUTO.font)
        binding.buttonPositive.setFont(FontType.BOLD_AUTO_SPECIAL.font)
        binding.buttonNegative.setFont(FontType.BOLD_AUTO_SPECIAL.font)
    }
}
