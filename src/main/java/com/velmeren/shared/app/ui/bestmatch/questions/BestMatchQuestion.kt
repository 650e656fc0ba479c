/*
 * Shows a custom best-match question dialog with a positive button, a negative button and a
 * transparent window background. The shown flag blocks a second dialog while one is open, so show
 * returns null then. Either button or a cancel clears the flag, and only the positive button runs
 * the caller's callback.
 */
package com.velmeren.shared.app.ui.bestmatch.questions

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.setFont
import com.thecircle.R

class BestMatchQuestion(private val context: Context, private val layoutInflater: LayoutInflater) {

    private var shown = false

    fun show(positiveClick: () -> Unit): AlertDialog? {
        if (shown) {
            return null
        }
        val dialogBuilder = AlertDialog.Builder(context)

        val soundSetupDialog =
            layoutInflater.inflate(R.layout.dialog_expert_list_bestmatch_question, null)

        dialogBuilder.setView(soundSetupDialog)

        // show() both builds and displays the dialog, so the listeners below are attached after it
        // is already visible.
        val dialog = dialogBuilder.show()

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        soundSetupDialog.findViewById<TextView>(R.id.bestmatchQuestionTitle).setFont(FontType.BOLD_AUTO.font)

        soundSetupDialog.findViewById<TextView>(R.id.bestmatchPositiveButton).apply {
            setOnClickListener {
                dialog.dismiss()
                // dismiss does not fire the cancel listener, so the flag is cleared here as well.
                shown = false
                positiveClick()
            }
            setFont(FontType.BOLD_AUTO_SPECIAL.font)
        }

        soundSetupDialog.findViewById<TextView>(R.id.bestmatchNegativeButton).apply {
            setOnClickListener {
                dialog.dismiss()
                shown = false
            }
            setFont(FontType.BOLD_AUTO_SPECIAL.font)
        }

        dialog.setOnCancelListener {
            shown = false
        }

        shown = true

        return dialog
    }
}
