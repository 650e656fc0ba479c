/*
 * Shows one qmail message in detail. initViews reads the ContentItem from the fragment arguments
 * and fills the header fields and the attachment list. onViewCreated then passes the view and
 * folder to the presenter and asks it to fetch the message by id. The presenter answers through
 * the view callbacks: showServerDetailsData fills the read-only body and tracks the opening,
 * showExpertDetails opens the sender's expert page, and handleGraphQlError routes errors. Between
 * onResume and onPause the fragment listens on the RxBus for toolbar reply and delete events,
 * which act on the current message, while a WebView overlay shows remote files until back is
 * pressed.
 */
package com.velmeren.shared.app.ui.qmail.detailed

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velmeren.shared.app.MainActivity
import com.velmeren.shared.app.base.GeneralBaseActivity
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.model.LocalUser
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList
import com.velmeren.shared.app.model.qmailModels.AttachmentsItem
import com.velmeren.shared.app.model.qmailModels.ContentItem
import com.velmeren.shared.app.network.error_handling.ErrorCodesType
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import com.velmeren.shared.app.ui.provider.FragmentProvider
import com.velmeren.shared.app.ui.qmail.BaseQmailFragment
import com.common.android.utils.logging.Logger
import com.facebook.FacebookSdk
import com.thecircle.R
import common.android.utils.analytics.AdjustHelper
import common.android.utils.analytics.EventTracker
import common.android.utils.events.BusEvents
import common.android.utils.events.RxBus
import common.android.utils.helpers.QmailHelperInterfaces
import common.android.utils.ui.FontCache
import common.android.utils.ui.TimeDateUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_qmail_details.*
import net.kibotu.android.recyclerviewpresenter.OnItemClickListener

/**
 * Acts as the presenter's view, the attachment adapter's click listener and the delete and reply
 * helper. The message it shows is the ContentItem stored in its arguments under ContentItem.TAG.
 */
class QmailDetailsFragment : BaseQmailFragment(), QmailDetailsContract.QmailDetailsView,
    AttachmentAdapter.OnItemClickListener, QmailHelperInterfaces.SelectDeleteButtonHelper,
    QmailHelperInterfaces.SelectReplyButtonHelper {

    /**
     * Injected in onCreate, so it can only be used from onViewCreated onward.
     */
    @Inject
    lateinit var mPresenter: QmailDetailsContract.QmailDetailsPresenter

    @Inject
    lateinit var mEventBus: RxBus

    /**
     * Lazy, so requireContext() runs only on first use in initAttachmentRecycler, when the
     * fragment is attached.
     */
    private val mAdapterAttach by lazy { AttachmentAdapter(requireContext()) }
    private val TAG: String = javaClass.simpleName
    /**
     * Assigned only in initViews, and only when the arguments hold a ContentItem. Without one, the
     * read in onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var mCurrentContentItem: ContentItem
    private lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Upper-cased folder of the current message, or empty when the item has no folder. It is
     * handed to the presenter together with the view.
     */
    private var mCurrentFolder = ""

    /**
     * Starts as an already disposed Disposable, so autoUnsubBus does nothing if it runs before the
     * first subscribeBus.
     */
    private var mRxBusDisposable: Disposable = Disposables.disposed()

    override fun getLayout(): Int = R.layout.fragment_qmail_details

    override fun getTitle(): String = getString(R.string.qmail_read_title)

    override fun localize() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getComponent(ApplicationComponent::class.java).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initViews must run first: it sets mCurrentContentItem and mCurrentFolder, which the next
        // two lines read.
        initViews()
        initClickListeners()
        mPresenter.setViewInPresenter(this, mCurrentFolder)
        // When the item has no id, no server fetch is requested here.
        mCurrentContentItem.id?.let { mPresenter.fetchMessageByIdFromServer(it) }

        // Keep the original key listener in the tag and make the body read-only
        qmailDetailsTextBody.tag = qmailDetailsTextBody.keyListener
        qmailDetailsTextBody.keyListener = null

        qmailDetailsSenderImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                Logger.d(TAG, "On photo Click: $view")
                var listingIndex: Long? = null
                // A listing number on the sender's expert takes priority; for example, listingNo
                // 42 leads to getExpert(42L).
                if (mCurrentContentItem.sender?.expert?.listing?.listingNo != null) {
                    listingIndex = mCurrentContentItem.sender?.expert?.listing?.listingNo?.toLong()!!
                    mPresenter.getExpert(listingIndex)
                } else {
                    // Without a listing number, look the sender up among the cached experts by display name
                    val localUser = LocalUser.getInstance()
                    if (localUser != null) {
                        val contentItems = localUser.getCachedExpertContentItems()
                        var matchingItem: ContentItemForList? = null
                        for (item in contentItems) {
                            // Underscores in memberIdView become spaces before the
                            // case-insensitive compare, so "some_name" matches the display name
                            // "Some Name". The first match wins.
                            if (item.displayName.equals(mCurrentContentItem.sender?.memberIdView?.replace("_", " "), ignoreCase = true)) {
                                matchingItem = item
                                break
                            }
                        }
                        // With no LocalUser, no match, or a match without listingNo, the tap does
                        // nothing.
                        if (matchingItem?.listingNo != null) {
                            listingIndex = matchingItem.listingNo!!.toLong()
                            mPresenter.getExpert(listingIndex)
                        }
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        subscribeBus()
        // Hidden on every resume, so a file opened earlier is not still covering the message when
        // the fragment returns.
        qmailDetailsWebView.visibility = View.GONE
        updateActionBar()
    }

    override fun onPause() {
        super.onPause()
        // Ends bus handling while paused; subscribeBus opens a new subscription on the next
        // resume.
        autoUnsubBus()

    }

    private fun createOnItemClickListener(): OnItemClickListener<ContentItem> {
        return object : OnItemClickListener<ContentItem> {
            override fun onItemClick(messageModel: ContentItem, view: View, i: Int) {
                doClickAction(messageModel, view, i)
            }
        }
    }

    private fun doClickAction(contentItem: ContentItem, view: View, position: Int) {
        Logger.d(TAG, "Click: view: $view, on position: $position")

        if (view.id == R.id.qmailMessageItemRoot) {
            onItemClicked(contentItem)
        }
    }

    private fun onItemClicked(messageModel: ContentItem) {
        FragmentProvider.showQmailDetailsFragment(lifecycleActivity as? GeneralBaseActivity, messageModel)
    }

    /**
     * A missing listingNo falls back to 0, both for the selected listing and for the one-entry
     * list. The trailing spread passes a single null shared view.
     */
    override fun showExpertDetails(expertDetails: ContentItemForDetails) {
        FragmentProvider.showExpertDetailsPagerFragment(lifecycleActivity as GeneralBaseActivity, expertDetails.listingNo?.toInt() ?: 0, arrayListOf(expertDetails.listingNo?.toInt() ?: 0), expertDetails.displayName, arrayListOf(expertDetails.displayName), *arrayOf<View?>(null))
    }

    private fun initViews() {
        setFontsToTextViews()

        (arguments?.get(ContentItem.TAG) as? ContentItem)?.let { item ->
            mCurrentContentItem = item
            // For example, "inbox" becomes "INBOX". Locale.ROOT keeps the case mapping independent
            // of the device language.
            mCurrentFolder = (item.folder ?: "").uppercase(Locale.ROOT)

            qmailDetailsName.text = prepareName(item)
            qmailDetailsSubject.text = item.title
            // Without a timestamp, the date view keeps whatever the layout shows.
            item.timestamp?.let { l -> qmailDetailsDateTime.text = TimeDateUtils.generateDateTimeQmail(l.toLong()) }
            loadImage(item)
        }

        // Runs even when the arguments held no ContentItem, so the attachment list is always wired
        // to the adapter.
        initAttachmentRecycler()
    }

    private fun initAttachmentRecycler() {
        mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        qmailDetailsAttachmentList.layoutManager = mLayoutManager
        qmailDetailsAttachmentList.adapter = mAdapterAttach
        mAdapterAttach.onItemClickListener = this
    }

    override fun onAttachmentItemClick(attachmentsItem: AttachmentsItem) {
        Logger.d(TAG, "Clicked: $view")
        FragmentProvider.showViewerFragment(lifecycleActivity as? GeneralBaseActivity, attachmentsItem, false, mEventBus)
    }

    override fun onAttachmentDeleteClick(position: Int) {
    }

    private fun setFontsToTextViews() {
        // The Viversum branch sets explicit fonts and the ui colour on every text view. The other
        // branch changes only typefaces and keeps the layout's colours.
        if (DebugMenu.isViversum()) {
            qmailDetailsName.typeface = FontCache.MerriWeatherRegular.font
            qmailDetailsName.setTextColor(ContextCompat.getColor(qmailDetailsName.context, R.color.ui))
            qmailDetailsSubject.typeface = FontCache.MerriWeatherLight.font
            qmailDetailsSubject.setTextColor(ContextCompat.getColor(qmailDetailsSubject.context, R.color.ui))
            qmailDetailsNameEditable.typeface = FontCache.MerriWeatherLight.font
            qmailDetailsNameEditable.setTextColor(ContextCompat.getColor(qmailDetailsNameEditable.context, R.color.ui))
            qmailDetailsSubjectEditable.typeface = FontCache.MerriWeatherLight.font
            qmailDetailsSubjectEditable.setTextColor(ContextCompat.getColor(qmailDetailsSubjectEditable.context, R.color.ui))
            qmailDetailsDateTime.typeface = FontCache.OpenSansRegular.font
            qmailDetailsDateTime.setTextColor(ContextCompat.getColor(qmailDetailsDateTime.context, R.color.ui))
            qmailDetailsTextBody.typeface = FontCache.OpenSansRegular.font
            qmailDetailsTextBody.setTextColor(ContextCompat.getColor(qmailDetailsTextBody.context, R.color.ui))
        } else {
            qmailDetailsName.typeface = FontCache.AutoSelectedFontMedium.font
            qmailDetailsSubject.typeface = FontCache.AutoSelectedFontRegular.font
            qmailDetailsDateTime.typeface = FontCache.AutoSelectedFontRegular.font
            qmailDetailsNameEditable.typeface = FontCache.AutoSelectedFontRegular.font
            qmailDetailsSubjectEditable.typeface = FontCache.AutoSelectedFontRegular.font
            qmailDetailsTextBody.typeface = FontCache.AutoSelectedFontRegular.font
        }
    }

    private fun initClickListeners() {

    }

    /**
     * Null attachments leave the adapter's earlier data untouched. Otherwise the list is replaced
     * and fully redrawn.
     */
    fun showAttachments(contentItem: ContentItem) {
        if (contentItem.attachments == null) {
            return
        }
        mAdapterAttach.setData(contentItem.attachments!!)
        mAdapterAttach.notifyDataSetChanged()
    }

    override fun showServerDetailsData(contentItem: ContentItem) {
        // The attachments come from the argument item in mCurrentContentItem, not from the server
        // response in contentItem.
        showAttachments(mCurrentContentItem)

        val text = contentItem.content + "\n\n"
        qmailDetailsTextBody.setText(text)
        // Copying the fetched body onto mCurrentContentItem means the reply and delete bus events,
        // which pass that item on, carry the server content.
        mCurrentContentItem.content = contentItem.content

        // Counts as free when the price is missing or exactly 0f. For example, 2.5f is tracked as
        // a paid mail click.
        val isFollowerFree = contentItem.price?.price == null || contentItem.price?.price == 0f
        trackMailOpened(isFollowerFree)

    }

    override fun mailMarkedAsRead() {
        // Sends QMAIL_UPDATE_MAIL_LIST on the shared bus so any subscriber can reload its mail
        // list.
        mEventBus.send(BusEvents.QMAIL_UPDATE_MAIL_LIST)
    }

    override fun openFileInWebView(urlString: String) {
        qmailDetailsWebView.visibility = View.VISIBLE
        qmailDetailsWebView.settings.javaScriptEnabled = true
        qmailDetailsWebView.settings.useWideViewPort = true
        // The file URL is percent-encoded and passed as the url parameter of the Google Docs
        // viewer, so the web view renders the viewer page around the file.
        qmailDetailsWebView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(urlString))

        // The toasts only report the outcome: "Done!" when a page finishes, or the error
        // description.
        qmailDetailsWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(qmailDetailsWebView, url)
                Toast.makeText(FacebookSdk.getApplicationContext(), "Done!", Toast.LENGTH_SHORT).show()

            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                Toast.makeText(FacebookSdk.getApplicationContext(), "Incorrect mUrl! $description", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onBackPressed() {
        // The first back press only closes the web view overlay and hides the toolbar filter icon.
        // A later press, with the overlay gone, reaches the base handling.
        if (qmailDetailsWebView.visibility == View.VISIBLE) {
            qmailDetailsWebView.visibility = View.GONE
            (lifecycleActivity as MainActivity)
                    .dummyDrawer.toolbar
                    .filterIcon.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    private fun trackMailOpened(forFree: Boolean) {
        // Free opens log a success event under the details screen plus an Adjust event token. Paid
        // opens log a list-element touch under the list screen and send no Adjust event.
        if (forFree) {
            EventTracker.getInstance().track(getString(R.string.gA_Screen_Name_Qmail_Details),
                    getString(R.string.gA_Category_OnClick),
                    getString(R.string.gA_Event_Success),
                    getString(R.string.gA_Label_Message_Opened))
            AdjustHelper.trackEventWithToken(getString(R.string.Qmail_Open_an_unique_message))
        } else {
            EventTracker.getInstance().track(getString(R.string.gA_Screen_Name_Qmail_List),
                    getString(R.string.gA_Category_OnClick),
                    getString(R.string.gA_Event_List_Element_Touched),
                    getString(R.string.gA_Label_Message_Paid_Mail_Clicked))
        }
    }

    override fun handleGraphQlError(isPopupMessage: Boolean, errorCodeType: ErrorCodesType) {
        // Popup errors are shown to the user; every other error type goes through the logging-out
        // path.
        if (isPopupMessage) {
            showPopupMessage(errorCodeType)
        } else {
            loggingOutError(errorCodeType)
        }
    }

    private fun subscribeBus() {
        // Observed on the main thread because the handlers open fragments. On an error the
        // throwable is only logged, and the Rx subscription ends until subscribeBus runs again on
        // the next resume.
        mRxBusDisposable = mEventBus.toObserverable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { o -> handlerBus(o) },
                        { throwable -> Logger.e(TAG, "ERROR: subscribeBus() in QmailDetailsFragment. Throwable message: " + throwable.message) })
    }

    private fun autoUnsubBus() {
        if (!mRxBusDisposable.isDisposed) {
            mRxBusDisposable.dispose()
        }
    }

    private fun handlerBus(o: Any) {
        // Only the reply and delete toolbar events trigger an action. Other BusEvents are ignored,
        // and objects of any other type are just logged.
        if (o is BusEvents) {
            if (o === BusEvents.QMAIL_TOOLBAR_RIGHT_REPLY) {
                FragmentProvider.showCreateDetailsFragment(lifecycleActivity as GeneralBaseActivity?, mCurrentContentItem, false)
            }

            if (o === BusEvents.QMAIL_TOOLBAR_RIGHT_DELETE) {
                // The single current message is wrapped in a list for the multi-message delete
                // that this fragment inherits.
                onDeleteMessagesClicked(listOf(mCurrentContentItem))
            }
        } else {
            Logger.d(TAG, "QmailDetailsFragment.handlerBus(). Object is not BusEvents: $o")
        }
    }
}
