/*
 * Holds the behavior shared by the qmail list and detail screens: choosing which member to show
 * for a message, loading its avatar, building a quoted reply body, showing error dialogs and
 * confirming deletion. Subclasses must set mQmailListPresenter and mAdapter before any delete or
 * edit-mode call, because those methods read them. A delete request goes from
 * onDeleteMessagesClicked through a confirm dialog into deleteMessage. deleteMessage asks the
 * presenter to delete and recount, leaves edit mode and, on the detail screen, goes back. Both
 * error dialogs share the isDialogShown flag, so only one is open at a time.
 */
package com.velmeren.shared.app.ui.qmail

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.velmeren.shared.app.MainActivity
import com.velmeren.shared.app.model.qmailModels.ContentItem
import com.velmeren.shared.app.network.error_handling.ErrorCodesType
import com.velmeren.shared.app.ui.baseFragments.BaseFragment
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import com.velmeren.shared.app.ui.qmail.detailed.QmailDetailsFragment
import com.velmeren.shared.app.ui.qmail.list.ColumnType
import com.velmeren.shared.app.ui.qmail.list.QmailIconMode
import com.velmeren.shared.app.ui.qmail.list.QmailListAdapter
import com.velmeren.shared.app.ui.qmail.list.QmailListContract
import com.common.android.utils.extensions.color
import com.common.android.utils.logging.Logger

import common.android.utils.analytics.AdjustHelper
import common.android.utils.analytics.EventTracker
import common.android.utils.localization.Localization
import common.android.utils.ui.DialogFactory
import common.android.utils.ui.loadCircularImage
import common.android.utils.ui.components.CustomDialog

import com.thecircle.R

abstract class BaseQmailFragment : BaseFragment() {
    protected lateinit var mQmailListPresenter: QmailListContract.QmailListPresenter
    protected lateinit var mAdapter: QmailListAdapter

    /**
     * The message the user last opened or tapped; it is the fallback target when no list is passed
     * and nothing is selected for deletion.
     */
    protected var mCurrentlyClickedItem: ContentItem? = null
    /**
     * Set while an error dialog from showPopupMessage or onErrorShow is open and cleared by its OK
     * button, so any error arriving meanwhile is dropped instead of opening a second dialog.
     */
    private var isDialogShown = false
    protected var mCurrentColumn: ColumnType = ColumnType.INBOX

    companion object {
        protected val TAG = Companion::class.java.simpleName
    }

    abstract override fun localize()

    abstract override fun getLayout(): Int

    /**
     * For outbox messages the receiver is the other party, otherwise the sender, and memberIdView
     * is preferred over memberId. The folder match ignores case, so "outbox" counts too. A null
     * folder, or a party with no ids, gives an empty string.
     */
    protected fun prepareName(contentItem: ContentItem): String {
        return contentItem.folder?.let {
            if (it.equals(ColumnType.OUTBOX.name, true)) {
                contentItem.receiver?.memberIdView ?: contentItem.receiver?.memberId
            } else {
                contentItem.sender?.memberIdView ?: contentItem.sender?.memberId
            }
        } ?: ""
    }

    /**
     * Picks the avatar URL by the same outbox rule as prepareName and draws it into
     * qmailDetailsSenderImage, so the fragment's view must already exist.
     */
    protected fun loadImage(contentItem: ContentItem) {
        val url: String? = contentItem.folder?.let {
            if (it.equals(ColumnType.OUTBOX.name, true)) {
                contentItem.receiver?.expert?.imageUrl
            } else {
                contentItem.sender?.expert?.imageUrl
            }
        }

        url?.run {
            // An empty URL loads nothing and leaves the view as it is; the default image below is
            // set only when no URL was found at all.
            if (url != "") {
                val imageView = view!!.findViewById<AppCompatImageView>(de.belrozo.app.R.id.qmailDetailsSenderImage)
                imageView.loadCircularImage(
                    context = requireContext(),
                    imageUrl = this,
                    radius = 0F
                )
            }
        } ?: kotlin.run {
            // No image url: show the default sender image
            view!!.findViewById<AppCompatImageView>(de.belrozo.app.R.id.qmailDetailsSenderImage).setImageResource(2131165987)
        }
    }

    /**
     * Fills the editor with a quoted body: a blank paragraph for the reply, a separator line, then
     * the original message, the last two in shade2 at 95% size. Returns null without touching the
     * editor when the message has no content.
     */
    protected fun prepareReplyText(contentItem: ContentItem, qmailDetailsTextBody: EditText): Unit? {
        return contentItem.content?.let { message ->
            val attributedString = SpannableStringBuilder()
            val paragraphBreak = SpannableString("\n\n")
            // The color span covers only the first newline (length - 1), leaving the second
            // newline outside it.
            paragraphBreak.setSpan(
                ForegroundColorSpan(color(R.color.ui)),
                0,
                paragraphBreak.length - 1,
                0
            )
            attributedString.append(paragraphBreak)

            val line = SpannableString("______________________\n")
            // Both spans on the separator stop before its trailing newline.
            line.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.shade2)),
                0,
                line.length - 1,
                0
            )
            line.setSpan(RelativeSizeSpan(0.95f), 0, line.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            attributedString.append(line)

            val result = SpannableString(message)
            result.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.shade2)),
                0,
                message.length,
                0
            )
            result.setSpan(
                RelativeSizeSpan(0.95f),
                0,
                result.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            attributedString.append(result)
            // The SPANNABLE buffer type keeps the colour and size spans on the text placed in the
            // editor.
            qmailDetailsTextBody.setText(attributedString, TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * Shows a localized failure dialog for a mapped error code; for mail_error_10300 the OK button
     * also goes back, closing the current screen.
     */
    protected fun showPopupMessage(errorType: ErrorCodesType) {
        if (isDialogShown) return
        isDialogShown = true

        val text: String = Localization.getString(ErrorCodesType.getErrorStringResource(errorType))
        val title: String = Localization.getString(R.string.error_dialog_title)

        val dialog = DialogFactory.createFailureDialog(description = text, title = title)
        dialog.setOkClickListener {
            isDialogShown = false
            if (errorType == ErrorCodesType.mail_error_10300) {
                getLifecycleActivity()?.onBackPressed()
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Only logs the localized message for the error; nothing is shown to the user.
     */
    protected fun loggingOutError(errorType: ErrorCodesType) {
        val errorMessage = Localization.getString(ErrorCodesType.getErrorStringResource(errorType))
        Logger.e(TAG, "ERROR: $errorMessage")
    }

    /**
     * Logs every throwable, but shows the generic server-error dialog only when no other error
     * dialog is open; subclasses may override this handling.
     */
    open fun onErrorShow(throwable: Throwable) {
        Logger.e(TAG, "ERROR: ${throwable.message}")

        if (isDialogShown) return
        isDialogShown = true
        val text: String = "${Localization.getString(R.string.validation_error_server)}"
        val title: String = Localization.getString(R.string.error_dialog_title)

        val dialog = DialogFactory.createFailureDialog(description = text, title = title)
        dialog.setOkClickListener {
            isDialogShown = false
            dialog.dismiss()
        }
        dialog.show()
    }

    protected fun onDeleteMessagesClicked(list: List<ContentItem?>) {
        trackDeleteInListScreenClicked()
        // Targets are the passed list if it is non-empty, else the items marked selected in the
        // adapter, else the current item. For example, an empty list with two selected items, one
        // priced 2.5, gives the paid-messages text and the many-messages header.
        val mmListToDelete: List<ContentItem?> = list.ifEmpty { mAdapter.mQmailList.filter { it?.selected ?: false } }
        val listToDelete: List<ContentItem?> = mmListToDelete.ifEmpty { listOf(mCurrentlyClickedItem) }

        if (listToDelete.isNotEmpty()) {
            // A missing price counts as 0, so only items with a positive price trigger the paid
            // warning.
            val listToDeleteWithPrice = listToDelete.filter { (it?.price?.price ?: 0F) > 0F }
            // When DebugMenu.isViversum() is true the paid warning is skipped and the one/many
            // text applies.
            val deleteMessage = if (listToDeleteWithPrice.isNotEmpty() && !DebugMenu.isViversum()) {
                getString(R.string.qmail_delete_paid_messages_text)
            } else if (listToDelete.size == 1) {
                Localization.getString(R.string.qmail_delete_one_message_text)
            } else {
                Localization.getString(R.string.qmail_delete_many_messages_text)
            }
            val header =  if (listToDelete.size == 1) {
                Localization.getString(R.string.qmail_delete_one_message_header)
            } else {
                Localization.getString(R.string.qmail_delete_many_messages_header)
            }


            val mDeleteDialog: CustomDialog =
                DialogFactory.createAlertDialog(deleteMessage, header,
                    object : DialogFactory.SuccessHandler {
                        override fun onSuccess() {
                            // Deletion runs only on confirm; cancel just closes the dialog.
                            deleteMessage(listToDelete)
                        }
                    })
            mDeleteDialog.setCancelClickListener {
                mDeleteDialog.dismiss()
            }
                .show()
        }
    }

    protected fun trackDeleteInListScreenClicked() {
        // The analytics screen name depends on whether the detail screen is the current fragment.
        val screenName = if(currentFragment() is QmailDetailsFragment){
            R.string.gA_Screen_Name_Qmail_Details
        } else{
            R.string.gA_Screen_Name_Qmail_List
        }
        EventTracker.getInstance().track(getString(screenName),
            getString(R.string.gA_Category_OnClick),
            getString(R.string.gA_Event_Button_Touched),
            getString(R.string.gA_Label_Message_Deleted))
        AdjustHelper.trackEventWithToken(getString(R.string.Qmail_Delete_mail))
    }

    /**
     * A null list becomes empty. The count is refetched after the delete request, and edit mode is
     * left before going back from the detail screen.
     */
    private fun deleteMessage(messageModels: List<ContentItem?>?) {
        mQmailListPresenter.deleteMails(messageModels.orEmpty())
        mQmailListPresenter.fetchCountOfMessages()
        exitEditMode()
        if (currentFragment() is QmailDetailsFragment) {
            getLifecycleActivity()?.onBackPressed()
        }
    }

    /**
     * Closes the drawer's edit mode only when hosted by MainActivity, then resets the shared icon
     * mode and the presenter's select-all flag for any host.
     */
    protected fun exitEditMode() {
        val lifecycleOwner = getLifecycleActivity()
        if (lifecycleOwner is MainActivity) {
            lifecycleOwner.dummyDrawer?.onCloseEditModeIconClicked()
        }
        QmailIconMode.editModeList = QmailIconMode.GENERAL
        mQmailListPresenter.mAllItemsSelected = false
    }

}
