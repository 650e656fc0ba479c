/*
 * When run, shows an error dialog on the chat fragment for a given error code. It maps the code to
 * a localized message and stores the dialog in the fragment so later runs can see it. The dialog
 * is shown only while no reconnection is in progress.
 */
package com.velmeren.shared.app.ui.chat

import androidx.fragment.app.FragmentActivity
import com.velmeren.shared.app.base.GeneralBaseActivity
import com.velmeren.shared.app.base.localization
import com.thecircle.R
import common.android.utils.ui.DialogFactory

internal class HandledErrorsRunnable(private val fragment: ChatFragment, private val errorCode: String) : Runnable {
    public override fun run() {
        // If a dialog is already on screen, this error is dropped rather than stacked on top.
        if (fragment.dialog?.isShowing() == true) {
            return
        }
        val errDesc: String
        var errTrnId = R.string.makecall_error_problem
        // An empty code falls back to the generic call-problem text.
        if (errorCode.length != 0) {
            errTrnId = ChatErrors.getErrorStringResource(ChatErrors.getErrortypeFromErrorCode(errorCode))
            errDesc = fragment.localization(errTrnId)
        } else {
            errDesc = fragment.localization(errTrnId)
        }
        val lifecycleActivity: FragmentActivity? = fragment.getLifecycleActivity()
        fragment.dialog =
            DialogFactory.createErrorDialog(errDesc, lifecycleActivity as? GeneralBaseActivity)
                .setOkClickListener {
                    fragment.dialog?.dismiss()
                    fragment.backButtonPress()
                }
        // While reconnecting, the dialog is still stored but not shown. A later run then finds it
        // not showing and replaces it.
        if (fragment.mPresenter.isReconnectionStarted == false) {
            fragment.dialog?.show()
        }
    }

}
