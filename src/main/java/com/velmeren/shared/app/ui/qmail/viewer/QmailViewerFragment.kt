/*
 * Displays a downloaded mail attachment and lets the user share it. onCreate injects the presenter
 * and registers the fragment as its view. onViewCreated asks the presenter to download the
 * attachment once write-storage permission is held, or after the permission callback grants it.
 * The presenter answers with showImage, which shows the bitmap with drag and pinch zoom, or with
 * showNotimage, which opens the file in another app through a chooser. A share event arrives on
 * the RxBus, which is subscribed only between onResume and onPause; it goes through
 * presenter.shareFile, and the presenter answers with shareFile.
 */
package com.velmeren.shared.app.ui.qmail.viewer

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.widget.ContentLoadingProgressBar

import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.model.qmailModels.AttachmentsItem
import com.velmeren.shared.app.networking.ShareHelper
import com.velmeren.shared.app.ui.baseFragments.BaseFragment
import com.velmeren.shared.app.ui.favorites.topWidget.FavoritesTopFragment
import com.common.android.utils.interfaces.TitleProvider
import com.common.android.utils.logging.Logger
import com.facebook.FacebookSdk
import com.thecircle.R

import common.android.utils.events.BusEvents
import common.android.utils.events.RxBus
import common.android.utils.extensions.ProviderExtensions
import common.android.utils.helpers.QmailHelperInterfaces.ShareButtonHelper
import common.android.utils.localization.Localization
import common.android.utils.ui.DialogFactory

import de.belrozo.app.R.id

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer

import java.io.File

import javax.inject.Inject

class QmailViewerFragment : BaseFragment(), ShareButtonHelper, TitleProvider, QmailViewerContract.View {

    companion object {
        /**
         * Request code for the write-storage permission; onRequestPermissionsResult reacts only to
         * this code.
         */
        private const val MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 101
    }

    /**
     * Starts out disposed so that autoUnsubBus can dispose it before any subscription exists;
     * disposing an already disposed Disposable has no effect.
     */
    private var mRxBusDisposable: Disposable = Disposables.disposed()
    /**
     * Null until setRxBus is called; while it is null, subscribeBus subscribes nothing and the
     * share event is never received.
     */
    private var mEventBus: RxBus? = null

    /**
     * The permission check runs only on the first view creation; any later onViewCreated goes
     * straight to the download.
     */
    private var mFirstStart = true
    @Inject lateinit var mPresenter: QmailViewerContract.Presenter
    /**
     * When null, no download starts and no file title is shown.
     */
    @JvmField @Inject var mAttachmentsItem: AttachmentsItem? = null
    var mFromReply: Boolean = false


    /**
     * Assigned only in openDownloadedFile, so the non-image branch of shareFile needs a file that
     * has already been opened; otherwise reading this lateinit throws.
     */
    private lateinit var mDownladedFile: File

    //for zooming
    private var mAttachmentIsImage = true
    /**
     * Running zoom factor: each scale step multiplies it, then it is clamped to 0.1..10, e.g. 8 ×
     * 1.5 = 12 becomes 10. mAttachmentIsImage starts true, so sharing uses the image view until
     * showNotimage clears the flag.
     */
    private var mScaleFactor = 1.0f
    /**
     * Built in onViewCreated before the touch listener is attached, because the listener's move
     * handling uses it.
     */
    private lateinit var mScaleGestureDetector: ScaleGestureDetector

    private fun showProgressBar(show: Boolean) {
        // requireView throws when the fragment has no view, so this may run only while the view
        // exists.
        val pb = requireView().findViewById<ContentLoadingProgressBar>(de.belrozo.app.R.id.qmailViewerProgressbar)
        if (pb != null) {
            pb.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Must be called before onResume, or the share toolbar event is not received.
     */
    fun setRxBus(rxBus: RxBus) {
        this.mEventBus = rxBus
    }

    override fun onResume() {
        super.onResume()
        // Subscribing on each resume and disposing on each pause means bus events are handled only
        // while the fragment is in the foreground.
        subscribeBus()
        updateActionBar()
    }

    override fun onPause() {
        super.onPause()
        autoUnsubBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the setView call in onCreate and lets the presenter release its work.
        mPresenter.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before setView, since mPresenter is lateinit and unset until then.
        getComponent(ApplicationComponent::class.java).inject(this)

        mPresenter.setView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mScaleGestureDetector = ScaleGestureDetector(requireContext(), ScaleListener())
        setTouchToScaleGestureDetector(view)

        // On first creation the download starts here only if the permission is already held;
        // otherwise a request is made and the download starts from onRequestPermissionsResult.
        if (mFirstStart) {
            mFirstStart = false
            if (checkIfWritePermissionsGranted()) {
                val attachmentsItem = mAttachmentsItem
                if (attachmentsItem != null) mPresenter.downloadFile(attachmentsItem)
            }

        } else {
            // Later view creations download again without checking the permission.
            val attachmentsItem = mAttachmentsItem
            if (attachmentsItem != null) mPresenter.downloadFile(attachmentsItem)
        }
    }

    private fun checkIfWritePermissionsGranted(): Boolean {
        val activity = getLifecycleActivity()
        // activity!! throws if the fragment is not attached. Returns false whenever a request was
        // issued, so the caller waits for the callback.
        if (ContextCompat.checkSelfPermission(activity!!,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                //previously denied
                val context = requireContext()
                // Both branches make the same request; this branch also stores false under the
                // given permission name the first time it is taken.
                if (isFirstTimeAskingPermission(context, Manifest.permission.READ_CONTACTS)) {
                    firstTimeAskingPermission(context, Manifest.permission.READ_CONTACTS, false)
                    requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE)

                } else {
                    requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE)
                }

            } else {

                // No explanation needed, we can request the permission.

                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE)
            }
            // MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE is an
            // app-defined int constant. The callback method gets the
            // result of the request.
            return false

        } else {
            // permission was previously granted
            return true
        }
    }

    /**
     * A grant for request 101 starts the download. A denial, or a cancel that gives an empty
     * array, leaves the screen through onBackPressed. Other request codes are ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // permission was granted
                    val attachmentsItem = mAttachmentsItem
                    if (attachmentsItem != null) mPresenter.downloadFile(attachmentsItem)

                } else {
                    // permission denied, leave the screen
                    getLifecycleActivity()?.onBackPressed()
                }
                return
            }
        }
    }

    private fun firstTimeAskingPermission(context: Context, permission: String, isFirstTime: Boolean) {
        // The preferences file is named after the string form of the MODE_PRIVATE constant, and
        // the key is the permission name.
        val sharedPreference = context.getSharedPreferences(Integer.toString(Context.MODE_PRIVATE), Context.MODE_PRIVATE)
        sharedPreference.edit().putBoolean(permission, isFirstTime).apply()
    }

    private fun isFirstTimeAskingPermission(context: Context, permission: String): Boolean {
        // Defaults to true when nothing is stored, so it reports true until
        // firstTimeAskingPermission writes false.
        return context.getSharedPreferences(Integer.toString(Context.MODE_PRIVATE), Context.MODE_PRIVATE).getBoolean(permission, true)
    }

    //--------------------------------------------------------------------------------------
    //region _--- Opening file by oter application ---_
    private fun openFileByIntent(fileUrl: String) {
        openDownloadedFile(fileUrl)
    }

    private fun openDownloadedFile(filePath: String) {
        mDownladedFile = File(filePath)
        val intent = Intent(Intent.ACTION_VIEW)
        // Builds a content URI whose authority is the application package name plus
        // ".fileprovider"; the read-grant flag lets the chosen app open it.
        intent.data = FileProvider.getUriForFile(
                FacebookSdk.getApplicationContext(),FacebookSdk.getApplicationContext().getPackageName() + ".fileprovider",
                mDownladedFile)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        val selectorIntent = Intent(getContext(), ApplicationSelectorReceiver::class.java)
        // Broadcast PendingIntent to ApplicationSelectorReceiver with request code 0.
        // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take the new extras.
        val sender = PendingIntent.getBroadcast(getContext(), 0, selectorIntent, PendingIntent.FLAG_UPDATE_CURRENT)


        //verrify if there is at least one app that can meet our intent
        val packageManager = context?.getPackageManager()
        // An empty or null result means no activity handles the view intent, so an error dialog is
        // shown in place of startActivity, which would throw ActivityNotFoundException.
        val list = packageManager?.queryIntentActivities(intent, 0)

        if (list != null && !list.isEmpty()) {
            val chooserIntent: Intent
            // The createChooser overload with an IntentSender exists from API 22, so only those
            // devices report the chosen app to the receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                chooserIntent = Intent.createChooser(intent, "Choose an application to open with:",
                        sender.intentSender)
            } else {
                chooserIntent = Intent.createChooser(intent, "Choose an application to open with:")
            }

            startActivity(chooserIntent)

        } else {
            val errorMessage: String = Localization.getString(R.string.attachment_not_supported)
            DialogFactory.createErrorDialog(errorMessage).show()
        }


    }

    /**
     * The presenter answers by calling shareFile(resultCode, filePath) on this view.
     */
    private fun shareButtonClick() {
        mPresenter.shareFile()
    }

    //endregion

    private fun setTouchToScaleGestureDetector(view: View) {
        // The anonymous listener keeps dX and dY between the down event and the later move events.
        view.setOnTouchListener(object : View.OnTouchListener {
            var dX: Float = 0.toFloat()
            var dY: Float = 0.toFloat()

            override fun onTouch(v: View, ev: MotionEvent): Boolean {
                when (ev.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Offset from the finger to the image's left edge, e.g. image x 100 and
                        // touch x 150 give dX -50. A move to 200 then places the image at 150, so
                        // the same point stays under the finger.
                        dX = requireView().findViewById<AppCompatImageView>(de.belrozo.app.R.id.qmailViewerImageView).x - ev.x
                        dY = requireView().findViewById<AppCompatImageView>(de.belrozo.app.R.id.qmailViewerImageView).y - ev.y
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Only move events are passed to the ScaleGestureDetector.
                        mScaleGestureDetector.onTouchEvent(ev)
                        // setDuration(0) makes the move happen at once and not as an animation.
                        requireView().findViewById<AppCompatImageView>(de.belrozo.app.R.id.qmailViewerImageView).animate()
                                .x(ev.x + dX)
                                .y(ev.y + dY)
                                .setDuration(0)
                                .start()
                    }
                    // Up is consumed with no action; any other action returns false and is not
                    // consumed.
                    MotionEvent.ACTION_UP -> {
                    }
                    else -> return false
                }
                return true
            }
        })
    }

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The detector's factor is relative to the previous scale event, so multiplying builds
            // the running zoom.
            mScaleFactor *= detector.scaleFactor

            // Don't let the object get too small or too large.
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10.0f))

            // Both axes get the same factor, so the image keeps its aspect ratio while it scales.
            requireView().findViewById<AppCompatImageView>(de.belrozo.app.R.id.qmailViewerImageView).scaleX = mScaleFactor
            requireView().findViewById<AppCompatImageView>(de.belrozo.app.R.id.qmailViewerImageView).scaleY = mScaleFactor
            return true
        }
    }

    //region _--- ACTION_BAR ---_
    private fun subscribeBus() {

        // Disposing first keeps repeated resumes from stacking subscriptions.
        autoUnsubBus()

        mEventBus?.let {
            it.toObserverable()?.let {
                it.observeOn(AndroidSchedulers.mainThread())?.let {
                    // Errors are only logged, and after an error this subscription receives no
                    // more events.
                    it.subscribe(
                            Consumer<Any> { o ->
                                handlerBus(o)
                            },
                            Consumer<Throwable> { throwable ->
                                Logger.e(FavoritesTopFragment.TAG, "ERROR: subscribeBus() in QmailViewerFragment. Throwable message: " + throwable.message)
                            }
                    )?.let {
                        mRxBusDisposable = it
                    }
                }
            }
        }


    }

    private fun autoUnsubBus() {
        mRxBusDisposable.dispose()
    }

    private fun handlerBus(o: Any) {
        // Only the share event from the toolbar is acted on; every other bus object is ignored.
        if (o is BusEvents
                && o == BusEvents.QMAIL_TOOLBAR_RIGHT_SHARE) {
            shareButtonClick()
        }
    }

    override fun updateActionBar() {
        // Passes this fragment as TitleProvider, so the action bar takes its text from getTitle.
        ProviderExtensions.getDrawerViewHolder()?.updateActionBar(this)
    }
    //endregion

    override fun tag(): String {
        return QmailViewerFragment::class.java.getSimpleName()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_qmail_viewer
    }

    override fun localize() {
    }

    override fun getTitle(): String {
        // mFromReply is set from outside the fragment and selects the reply title or the
        // attachment title.
        return if (mFromReply) getString(R.string.qmail_reply_title) else getString(R.string.qmail_attachment_view)
    }

    override fun shareFile(resultCode: Int, filePath: String) {
        // An image attachment is shared from the image view's contents; any other attachment is
        // shared from the file opened in openDownloadedFile.
        if (mAttachmentIsImage) {
            startActivity(ShareHelper.startShareWithImageView(
                    "Share",
                    "\n\n",
                    requireView().findViewById<AppCompatImageView>(de.belrozo.app.R.id.qmailViewerImageView)
            ))

        } else {
            startActivity(ShareHelper.startShareWithFile(
                    "Share",
                    "\n\n",
                    mDownladedFile
            ))
        }
    }

    override fun showImage(bitmap: Bitmap) {
        showProgressBar(false)
        // Marks the attachment as an image so that shareFile uses the image view.
        mAttachmentIsImage = true
        requireView().findViewById<AppCompatImageView>(de.belrozo.app.R.id.qmailViewerImageView).setImageBitmap(bitmap)
    }

    override fun showNotimage(filePath: String) {

        showProgressBar(false)
        mAttachmentIsImage = false
        // The file name is shown only when both the item and its name are non-null.
        mAttachmentsItem?.run {
            name?.let {
                requireView().findViewById<AppCompatTextView>(de.belrozo.app.R.id.qmailViewerFileDownloadedTitle).text = it
                requireView().findViewById<AppCompatTextView>(de.belrozo.app.R.id.qmailViewerFileDownloadedTitle).visibility = View.VISIBLE
            }
        }
        // Then offers the file to other apps through the chooser, or shows the error dialog when
        // no app can open it.
        openFileByIntent(filePath)
    }

    override fun onError(throwable: Throwable) {
        Logger.e(tag(), "ERROR: " + throwable.message)
        // Only hides the progress bar; the user sees no message.
        showProgressBar(false)
    }

}
