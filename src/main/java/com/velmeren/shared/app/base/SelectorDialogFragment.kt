/*
 * Shows a number picker dialog over a list of strings and reports the chosen index. instance()
 * packs the title, list, button texts, cancelability and default index into the arguments bundle
 * and attaches the callbacks directly. onCreate reads cancelability, and onViewCreated fills the
 * views from the arguments and wires the buttons. The closedByUser flag keeps a button press from
 * also being reported as a cancellation by onStop.
 */
package com.velmeren.shared.app.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.thecircle.R
import kotlinx.android.synthetic.main.dialog_selector.view.*

class SelectorDialogFragment : DialogFragment() {
    companion object {
        const val TAG = "InfoDialogFragment"
        const val TITLE = "TITLE"
        const val LIST = "LIST"
        const val BUTTON_OK_TEXT = "BUTTON_OK"
        const val BUTTON_CANCEL_TEXT = "BUTTON_CANCEL"
        const val IS_CANCELABLE = "IS_CANCELABLE"
        const val DEFAULT_SELECTED_VALUE = "DEFAULT_SELECTED_VALUE"

        /**
         * Optional resource ids are stored only when non-null, because onViewCreated reads a
         * missing key back as 0 and treats that as "keep the layout default". IS_CANCELABLE is
         * always written, so onCreate never falls back to getBoolean's false.
         */
        fun instance(@StringRes title: Int? = null,
                     list: ArrayList<String>,
                     @StringRes okText: Int? = null,
                     @StringRes cancelText: Int? = null,
                     isCancelable: Boolean = true,
                     defaultValue: Int? = null,
                     positiveCallback: ((Any) -> Unit)? = null,
                     negativeCallback: (() -> Unit)? = null): SelectorDialogFragment {
            val dialogFragment = SelectorDialogFragment()
            val bundle = Bundle()
            if (title != null) bundle.putInt(TITLE, title)
            bundle.putSerializable(LIST, list)
            if (okText != null) bundle.putInt(BUTTON_OK_TEXT, okText)
            if (cancelText != null) bundle.putInt(BUTTON_CANCEL_TEXT, cancelText)
            bundle.putBoolean(IS_CANCELABLE, isCancelable)
            if (defaultValue != null) bundle.putInt(DEFAULT_SELECTED_VALUE, defaultValue)

            dialogFragment.arguments = bundle
            dialogFragment.positiveCallback = positiveCallback
            dialogFragment.negativeCallback = negativeCallback
            return dialogFragment
        }
    }

    /**
     * These callbacks belong to this instance and are set by instance(); they are not kept in
     * the arguments bundle.
     */
    private var positiveCallback: ((Any) -> Unit)? = null
    private var negativeCallback: (() -> Unit)? = null

    // Stays true when the fragment has no arguments; otherwise it mirrors IS_CANCELABLE and also
    // decides whether the cancel button is shown.
    private var letCancelation = true
    // Set by either button before dismiss() so that onStop does not report the same close again
    // through negativeCallback.
    private var closedByUser: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle)

        arguments?.let { letCancelation = it.getBoolean(IS_CANCELABLE) }
        isCancelable = letCancelation
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The transparent window background lets the layout draw its own shape. Taps outside never
        // close the dialog, so without a button only back press can close it, and isCancelable
        // allows or blocks that.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    // Non-string entries are dropped and the picker range is index based: three strings give
    // minValue 0 and maxValue 2, and the picker's value is the chosen index, not the string.
    private fun setItemList(list: ArrayList<*>, defaultValue: Int?) {
        val valuableList = list.filterIsInstance<String>()
        requireView().picker.apply {
            minValue = 0
            maxValue = valuableList.size.minus(1)
            displayedValues = valuableList.toTypedArray()
            defaultValue?.let { value = it }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_selector, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.apply {
            // getInt returns 0 for an absent key, so 0 stands for "no title" and hides the title
            // view.
            val title = this.getInt(TITLE)
            if (title != 0) {
                requireView().title.setText(title)
            }
            requireView().title.visibility = if (title != 0) View.VISIBLE else View.GONE

            val okText = this.getInt(BUTTON_OK_TEXT)
            if (okText != 0) {
                requireView().btnOk.setText(okText)
            }

            val cancelText = this.getInt(BUTTON_CANCEL_TEXT)
            if (cancelText != 0) {
                requireView().btnCancel.setText(cancelText)
            }
            requireView().btnCancel.visibility = if (!letCancelation) View.GONE else View.VISIBLE

            // An absent default also reads as 0, so the picker starts on the first item unless
            // another index was given.
            val defaultValue: Int = getInt(DEFAULT_SELECTED_VALUE)

            // If the stored value is not an ArrayList, the return leaves apply and the picker
            // stays unfilled.
            this.getSerializable(LIST)?.let { setItemList(it as? ArrayList<*> ?: return@apply, defaultValue) }
        }

        requireView().btnOk.setOnClickListener {
            closedByUser = true
            dismiss()
            // The callback receives the selected index boxed as Any; with three strings, choosing
            // the third passes 2.
            positiveCallback?.invoke(requireView().picker.value)
        }

        requireView().btnCancel.setOnClickListener {
            closedByUser = true
            dismiss()
            negativeCallback?.invoke()
        }
    }

    override fun onStop() {
        super.onStop()

        // Closing without a button press counts as cancellation
        if (!closedByUser && isRemoving) {
            negativeCallback?.invoke()
        }
    }
}
