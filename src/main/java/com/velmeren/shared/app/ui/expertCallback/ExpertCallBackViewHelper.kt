/*
 * Applies the app's primary and background colours to an AlertDialog's positive and negative
 * buttons and to their panel, and sets the text of a title TextView inside a custom dialog view.
 * AlertDialog.getButton yields null until the dialog has been created, which happens on show(), so
 * paintAlertButtons belongs after show().
 */
package com.velmeren.shared.app.ui.expertCallback

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.thecircle.R
import kotlin.jvm.JvmStatic

object ExpertCallBackViewHelper {
    @JvmStatic
    fun paintAlertButtons(alertDialog: AlertDialog, context: Context) {
        val buttonPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        buttonPositive.setTextColor(ContextCompat.getColor(context, R.color.primary))
        buttonPositive.setBackgroundColor(ContextCompat.getColor(context, R.color.background))
        val buttonNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        buttonNegative.setTextColor(ContextCompat.getColor(context, R.color.primary))
        buttonNegative.setBackgroundColor(ContextCompat.getColor(context, R.color.background))
        // buttonPanel is looked up inside the dialog, and if it is not found, the safe call simply
        // leaves it unpainted.
        val alertButtonHolder = alertDialog.findViewById<View>(R.id.buttonPanel)
        alertButtonHolder?.setBackgroundColor(ContextCompat.getColor(context, R.color.background))
    }

    @JvmStatic
    fun setAlertDialogTitle(titleText: String, view: View) {
        // The view must contain picker_title, otherwise title is null when its text is set.
        val title = view.findViewById<TextView>(R.id.picker_title)
        title.text = titleText
    }
}
