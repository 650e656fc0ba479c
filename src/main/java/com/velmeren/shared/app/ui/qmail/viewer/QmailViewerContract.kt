package com.velmeren.shared.app.ui.qmail.viewer

import android.graphics.Bitmap

import com.velmeren.shared.app.model.qmailModels.AttachmentsItem

/**
 * This specifies the contract between the view and the presenter.
 */
interface QmailViewerContract {

    interface Presenter {
        /**
         * called by the fragment to pass itself to the presenter
         */
        fun setView(view: QmailViewerContract.View)

        /**
         * called by Fragment to start downloading file
         */
        fun downloadFile(attachmentsItem: AttachmentsItem)

        /**
         * called by the fragment when it is destroyed
         */
        fun onDestroy()

        /**
         * Asks the presenter to share the downloaded attachment; the answer comes back through
         * View.shareFile.
         */
        fun shareFile()

    }

    interface View {
        fun shareFile(resultCode: Int, filePath: String)
        fun showImage(bitmap: Bitmap)
        /**
         * Receives the local path of a downloaded attachment that is not shown as an image.
         */
        fun showNotimage(filePath: String)
        /**
         * called on error
         */
        fun onError(throwable: Throwable)

    }
}
