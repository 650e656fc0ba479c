/*
 * Downloads a mail attachment through the API repo, shows it when its bytes decode to a bitmap,
 * and writes every downloaded attachment to external storage. downloadFile takes the attachment id
 * from the link and subscribes to the repo call; on success it stores the item and calls
 * onHandleIntent, which saves the bytes and records mResult and mAbsolutePath. shareFile later
 * hands those two values to the view, so it reflects the latest saved download. setView must run
 * before any response arrives, since mView is lateinit.
 */
package com.velmeren.shared.app.ui.qmail.viewer

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import com.velmeren.shared.app.model.qmailModels.AttachmentsItem
import com.velmeren.shared.app.networking.VelmerenApiRepo
import com.common.android.utils.logging.Logger
import io.reactivex.disposables.CompositeDisposable
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.io.copyTo
import kotlin.io.use

class QmailViewerPresenter(
    private val mVelmerenApiRepo: VelmerenApiRepo
) : QmailViewerContract.Presenter {

    private val TAG = QmailViewerPresenter::class.java.simpleName

    private lateinit var mView: QmailViewerContract.View

    private val mCompositeDisposable = CompositeDisposable()

    /**
     * Activity result code for the last save; stays 0 (RESULT_CANCELED) until a download is
     * handled.
     */
    private var mResult = 0
    private var mAbsolutePath = ""
    private lateinit var mLastAttachmentItem: AttachmentsItem

    override fun setView(view: QmailViewerContract.View) {
        mView = view
    }

    override fun onDestroy() {
        if (!mCompositeDisposable.isDisposed)
            mCompositeDisposable.clear()
    }

    override fun downloadFile(attachmentsItem: AttachmentsItem) {
        val mPathUrl = attachmentsItem.link

        if (mPathUrl != null) {
            // Takes everything after "attachments/", e.g. ".../attachments/42" gives "42"; if the
            // marker is missing, indexOf is -1 and the substring starts at index 11.
            val attachmentId =
                mPathUrl.substring(mPathUrl.indexOf("attachments/") + "attachments/".length, mPathUrl.length)

            mCompositeDisposable.add(
                mVelmerenApiRepo.getLoadFile(attachmentId)
                    .subscribe(
                        { response ->
                            val attachmentBytes = response.bytes()
                            // decodeByteArray returns null when the bytes are not a decodable
                            // image.
                            val imageBitmap = BitmapFactory.decodeByteArray(attachmentBytes, 0, attachmentBytes.size)

                            Logger.d(TAG, "bitmap is taken!")

                            if (imageBitmap != null)
                                if (imageBitmap.width != -1 && imageBitmap.height != -1)
                                    mView.showImage(imageBitmap)
                            // Runs for every response; a null bitmap means the bytes could not be
                            // decoded as an image.
                            // Kept for onHandleIntent, which reads its link and name.
                            mLastAttachmentItem = attachmentsItem
                            onHandleIntent(attachmentBytes, imageBitmap)
                        },
                        { error ->
                            Logger.d(TAG, "ERROR: ${error.message}")
                            mView.onError(error)
                        }
                    )
            )
        }
    }

    // Saves the downloaded attachment to external storage so it can be shared or opened
    private fun onHandleIntent(attachmentBytes: ByteArray, imageBitmap: Bitmap?) {
        val link = mLastAttachmentItem.link
        var filename = mLastAttachmentItem.name
        if (link != null) {
            if (filename == null)
                filename = link.substring(link.lastIndexOf('/') + 1)

            val baseDirectory = Environment.getExternalStorageDirectory()
            // File(filename).name drops any directory parts, so "a/b.pdf" is saved as "b.pdf"
            // directly under the base directory.
            val destinationFile = File(baseDirectory, File(filename ?: "").name)
            // Compares canonical paths and skips the save when the target would resolve outside
            // the base directory.
            if (!destinationFile.canonicalPath.startsWith(baseDirectory.canonicalPath + File.separator))
                return
            if (destinationFile.exists())
                destinationFile.delete()

            // Set before the write so that a failed copy leaves RESULT_CANCELED for shareFile.
            mResult = Activity.RESULT_CANCELED
            try {
                ByteArrayInputStream(attachmentBytes).use { inputStream ->
                    FileOutputStream(destinationFile.path).use { outputFile ->
                        inputStream.copyTo(outputFile)
                    }
                }
                mResult = Activity.RESULT_OK
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Recorded even when the copy failed; mResult tells the view whether the file is
            // usable.
            mAbsolutePath = destinationFile.absolutePath

            if (imageBitmap == null)
                mView.showNotimage(mAbsolutePath)
        }
    }

    override fun shareFile() {
        // Before any download this passes 0 and an empty path.
        mView.shareFile(mResult, mAbsolutePath)
    }

}
