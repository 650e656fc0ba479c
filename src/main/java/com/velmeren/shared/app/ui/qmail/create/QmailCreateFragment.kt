/*
 * Builds the screen for writing a new qmail or replying to one, filling its header from a
 * ContentItem passed in the arguments and sending the result through the presenter. Views are set
 * up in onViewCreated, after which cached experts feed the recipient suggestions; toolbar attach
 * and send actions arrive over the RxBus only between onResume and onPause. Sending checks the
 * fields, matches the receiver against the cached experts, builds a CreateUpdateMailRequest and
 * hands it to mPresenter.createMail, whose success comes back through
 * mailIsSuccessfullyCreatedAndSent. Picked files come back through onActivityResult and are turned
 * by the presenter into attachment rows. The Rx subscriptions share mCompositeDisposable, which is
 * cleared in onDestroy.
 */
package com.velmeren.shared.app.ui.qmail.create

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velmeren.shared.app.CreateNewQmailMutation
import com.velmeren.shared.app.MainActivity
import com.velmeren.shared.app.base.toCrashlyticsAndLogout
import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.setFont
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.model.LocalUser
import com.velmeren.shared.app.model.expert.Expert
import com.velmeren.shared.app.model.qmailModels.AttachmentsItem
import com.velmeren.shared.app.model.qmailModels.ContentItem
import com.velmeren.shared.app.model.qmailModels.CreateUpdateMailRequest
import com.velmeren.shared.app.network.error_handling.ErrorCodesType
import com.velmeren.shared.app.sound.GeneralMediaPlayer
import com.velmeren.shared.app.sound.QmailSoundTypes
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import com.velmeren.shared.app.ui.qmail.BaseQmailFragment
import com.velmeren.shared.app.ui.qmail.detailed.AttachmentAdapter
import com.velmeren.shared.app.ui.qmail.list.ColumnType
import com.common.android.utils.extensions.ResourceExtensions
import com.common.android.utils.logging.Logger
import com.facebook.FacebookSdk
import com.google.android.material.textfield.TextInputLayout
import common.android.utils.analytics.AdjustHelper
import common.android.utils.analytics.EventTracker
import common.android.utils.events.BusEvents
import common.android.utils.events.RxBus
import common.android.utils.helpers.QmailHelperInterfaces
import common.android.utils.localization.Localization
import common.android.utils.ui.createErrorDialog
import common.android.utils.ui.NewTextInputLayout
import de.belrozo.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

/**
 * Implements QmailCreateContract.View so the presenter can report success and GraphQL errors back,
 * and receives row clicks from its own attachment adapter.
 */
class QmailCreateFragment : BaseQmailFragment(), AttachmentAdapter.OnItemClickListener, QmailCreateContract.View, QmailHelperInterfaces.SelectSendButtonHelper, QmailHelperInterfaces.SelectCloseButtonHelper {


    /**
     * The presenter, event bus and media player are lateinit, so they must be assigned before
     * onViewCreated calls setViewInPresenter and onResume subscribes to the bus.
     */
    lateinit var mPresenter: QmailCreateContract.Presenter

    lateinit var mEventBus: RxBus

    lateinit var mMediaPlayer: GeneralMediaPlayer


    /**
     * Created on first access, which happens in initAttachmentRecycler; because it calls
     * requireContext, it must not be touched before the fragment is attached.
     */
    private val mAdapterAttach by lazy { AttachmentAdapter(requireContext()) }

    /**
     * Holds the expert lookups and the file resolution subscriptions; it is created in onCreate,
     * so it exists before onViewCreated adds to it.
     */
    private lateinit var mCompositeDisposable: CompositeDisposable
    private lateinit var mLayoutManager: LinearLayoutManager

    private val TAG: String = QmailCreateFragment::class.java.simpleName

    /**
     * Starts as an already disposed Disposable, so onPause can dispose it even if no bus
     * subscription was made; each onResume replaces it with a new subscription.
     */
    private var mRxBusDisposable: io.reactivex.disposables.Disposable = Disposables.disposed()

    /**
     * Set from the arguments in initViews, then read when building the subject and the reply text,
     * and again when the send request is built.
     */
    private lateinit var mCurrentContentItem: ContentItem

    /**
     * Becomes true on the first focus change of the body, so the scroll back to the top happens
     * only once per view.
     */
    private var mFirstClickByBody: Boolean = false

    /**
     * Read by getTitle, initViews and createAndSendMessage, so it has to be set before the view is
     * created. When true, sending requires receiver, subject and body; when false, only the body.
     */
    var isNewMail: Boolean = false

    override fun getLayout(): Int = com.thecircle.R.layout.fragment_qmail_details

    override fun getTitle(): String {
        return if (isNewMail) {
            getString(com.thecircle.R.string.qmail_create_title)
        }
        else {
            getString(com.thecircle.R.string.qmail_reply_title)
        }
    }

    /**
     * The bus subscription lives only while the fragment is resumed, so toolbar events are ignored
     * while it is paused.
     */
    override fun onResume() {
        super.onResume()

        subscribeBus()
        updateActionBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first, before any code reads the lateinit fields.
        getComponent(ApplicationComponent::class.java).inject(this)

        mCompositeDisposable = CompositeDisposable()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // The presenter gets its view after initViews, so its callbacks find the header fields
        // already filled.
        mPresenter.setViewInPresenter(this)

        setSuggestAdapterToNameField()
    }


    /**
     * Loads the cached experts and offers their expertId values as suggestions in the recipient
     * field, returning early when no activity is attached. Because observeOn comes before map, the
     * mapping runs on the main thread. Choosing a suggestion moves focus to the subject field.
     */
    private fun setSuggestAdapterToNameField() {
        lifecycleActivity ?: return

        mCompositeDisposable.add(LocalUser.getCachedExperts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { list ->
                    val usersName = ArrayList<String>()
                    // map is used here only for its side effect of filling usersName; the list it
                    // returns is thrown away.
                    list.map { expert -> usersName.add(expert.expertId) }

                    usersName
                }
                .subscribe({ list ->
                    val adapter = ArrayAdapter<String>(requireContext(), com.thecircle.R.layout.autocomplete_suggestion_item, list)
                    requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.qmailDetailsNameEditable).setAdapter(adapter)
                    (requireView().findViewById<AutoCompleteTextView>(R.id.qmailDetailsNameEditable)).setOnItemClickListener { _, _, _, _ ->
                        requireView().findViewById<AppCompatEditText>(R.id.qmailDetailsSubjectEditable).requestFocus()
                    }

                },
                        { e ->
                            Logger.e(TAG, "ERROR: e: ${e.message}")
                        }))
    }

    override fun onPause() {
        super.onPause()

        // Stops bus events, pairing with subscribeBus in onResume.
        autoUnsubBus()

    }


    override fun onDestroy() {
        super.onDestroy()

        // clear disposes every pending subscription while keeping the container usable.
        if (!mCompositeDisposable.isDisposed) {
            mCompositeDisposable.clear()
        }

        // Releases the player that plays the sent sound.
        mMediaPlayer.releaseMediaPlayer()
    }


    private fun initViews() {
        setFontsToTextViews()
        requireView().findViewById<AppCompatEditText>(R.id.qmailDetailsTextBody).setHint(com.thecircle.R.string.qmail_create_texthint)

        // Adjust-resize makes the layout shrink above the soft keyboard, so the body editor stays
        // reachable.
        lifecycleActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        if (isNewMail) {
            requireView().findViewById<View>(R.id.qmailDetailsHeaderDivider)?.visibility = View.GONE
        }

        arguments?.let {
            // The ContentItem stored under ContentItem.TAG drives every header field set below.
            mCurrentContentItem = it.get(ContentItem.TAG) as ContentItem

            val toString = prepareName(mCurrentContentItem)

            // A null name and an empty name both make this test true, as does an item opened from
            // the detail page. For example, a null name gives null != false, which is true, so the
            // editable header is shown; only a non-empty name from elsewhere shows the read-only
            // header.
            if (toString?.isEmpty() != false || mCurrentContentItem.isCreatedFromDetaledPage) {
                showToAndSubjectFieldsEditable(true)
            }
            else {
                showToAndSubjectFieldsEditable(false)
            }


            // For items from the detail page the name goes into the editable field, which is
            // disabled so the receiver shows but cannot change; otherwise the read-only label gets
            // the name.
            if (!mCurrentContentItem.isCreatedFromDetaledPage) {
                requireView().findViewById<AppCompatTextView>(R.id.qmailDetailsName).text = toString
            }
            else {
                requireView().findViewById<AutoCompleteTextView>(R.id.qmailDetailsNameEditable).isEnabled = false
                requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.qmailDetailsNameEditable).setText(toString)
            }

            requireView().findViewById<AppCompatTextView>(R.id.qmailDetailsSubject).text = prepareSubject(mCurrentContentItem)
            requireView().findViewById<AppCompatTextView>(R.id.qmailDetailsDateTime).visibility = View.GONE

            val body = requireView().findViewById<AppCompatEditText>(R.id.qmailDetailsTextBody)
            // prepareReplyText writes the reply text for the item into the body editor.
            prepareReplyText(mCurrentContentItem, body)

            loadImage(mCurrentContentItem)

            // With no name, the recipient field takes focus so that typing starts there.
            if (toString?.isEmpty()!!) {
                requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.qmailDetailsNameEditable).requestFocus()
            }

        }

        initAttachmentRecycler()

         // Any focus change counts, whether focus is gained or lost; only the first one scrolls
         // the page back to the top.
         requireView().findViewById<EditText>(R.id.qmailDetailsTextBody).onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
             if(!mFirstClickByBody){
                 mFirstClickByBody = true
                 requireView().findViewById<NestedScrollView>(R.id.qmailDetailsScrollView).scrollTo(0,0)
             }
         }

    }

    /**
     * Exactly one of the two header includes is visible at any time.
     */
    private fun showToAndSubjectFieldsEditable(hasToBeEditable: Boolean) {
        requireView().findViewById<View>(R.id.qmailDetailsHeaderEditableIncl).visibility = if (hasToBeEditable) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.qmailDetailsHeaderViewableIncl).visibility = if (hasToBeEditable) View.GONE else View.VISIBLE
    }

    /**
     * Returns an empty subject when the item has no folder. A folder equal to INBOX, in any letter
     * case, gives "RE: " plus the title, and any other folder gives "FW: ". For example, folder
     * "inbox" with title "Hi" gives "RE: Hi".
     */
    private fun prepareSubject(contentItem: ContentItem): String {
        with(contentItem) {
            return when {
                folder == null -> ""
                mCurrentContentItem.folder?.equals(ColumnType.INBOX.name, true) == true -> "RE: ${mCurrentContentItem.title}"
                else -> "FW: ${mCurrentContentItem.title}"
            }
        }
    }

    private fun initAttachmentRecycler() {
        mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.qmailDetailsAttachmentList).layoutManager = mLayoutManager
        requireView().findViewById<RecyclerView>(R.id.qmailDetailsAttachmentList).adapter = mAdapterAttach
        mAdapterAttach.onItemClickListener = this
    }

    override fun onAttachmentItemClick(attachmentsItem: AttachmentsItem) {
        Logger.d(TAG, "Attachment item clicked: $view")
    }

    /**
     * Removes the row at the clicked position from the adapter's list.
     */
    override fun onAttachmentDeleteClick(position: Int) {
        Logger.d(TAG, "Attachment delete clicked: $view")
        mAdapterAttach.removeElement(position)
    }


    /**
     * Regular fonts go to the input and text views, and the special variant goes to the two input
     * layouts and the date label. When DebugMenu.isViversum() returns true, all six text views
     * also get the ui colour.
     */
    private fun setFontsToTextViews() {
        setFont(listOf(requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.qmailDetailsNameEditable),
                requireView().findViewById<AppCompatEditText>(R.id.qmailDetailsSubjectEditable),
                requireView().findViewById<AppCompatEditText>(R.id.qmailDetailsTextBody),
                requireView().findViewById<AppCompatTextView>(R.id.qmailDetailsSubject),
                requireView().findViewById<AppCompatTextView>(R.id.qmailDetailsName)), FontType.REGULAR_AUTO.font)

        setFont(listOf(requireView().findViewById<NewTextInputLayout>(R.id.qmailDetailsNameEditableLayout),
                requireView().findViewById<NewTextInputLayout>(R.id.qmailDetailsSubjectEditableLayout),
                requireView().findViewById<AppCompatTextView>(R.id.qmailDetailsDateTime)), FontType.REGULAR_AUTO_SPECIAL.font)

        if (DebugMenu.isViversum()) {
            requireView().findViewById<AppCompatTextView>(R.id.qmailDetailsName).setTextColor(ResourceExtensions.color(com.thecircle.R.color.ui))
            requireView().findViewById<AppCompatTextView>(R.id.qmailDetailsSubject).setTextColor(ResourceExtensions.color(com.thecircle.R.color.ui))
            requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.qmailDetailsNameEditable).setTextColor(ResourceExtensions.color(com.thecircle.R.color.ui))
            requireView().findViewById<AppCompatEditText>(R.id.qmailDetailsSubjectEditable).setTextColor(ResourceExtensions.color(com.thecircle.R.color.ui))
            requireView().findViewById<AppCompatTextView>(R.id.qmailDetailsDateTime).setTextColor(ResourceExtensions.color(com.thecircle.R.color.ui))
            requireView().findViewById<AppCompatEditText>(R.id.qmailDetailsTextBody).setTextColor(ResourceExtensions.color(com.thecircle.R.color.ui))
        }
    }


    /**
     * Hints come from Localization rather than plain resources, and replace the body hint set in
     * initViews.
     */
    override fun localize() {
        requireView().findViewById<TextInputLayout>(R.id.qmailDetailsNameEditableLayout).hint = Localization.getString(com.thecircle.R.string.qmail_create_to)
        requireView().findViewById<TextInputLayout>(R.id.qmailDetailsSubjectEditableLayout).hint = Localization.getString(com.thecircle.R.string.qmail_create_subject)
        requireView().findViewById<EditText>(R.id.qmailDetailsTextBody).hint = Localization.getString(com.thecircle.R.string.qmail_create_texthint)
    }

    /**
     * Shows the web view over the form and loads the given file address inside an embedded viewer
     * page with JavaScript turned on; toasts report when the page finishes or fails. onBackPressed
     * hides the view again.
     */
    private fun openAttachedFile(urlString: String) {
        requireView().findViewById<WebView>(R.id.qmailDetailsWebView).visibility = View.VISIBLE
        requireView().findViewById<WebView>(R.id.qmailDetailsWebView).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.qmailDetailsWebView).settings.useWideViewPort = true
        requireView().findViewById<WebView>(R.id.qmailDetailsWebView).loadUrl("http://docs.google.com/gview?embedded=true&mUrl=" + urlString)
        requireView().findViewById<WebView>(R.id.qmailDetailsWebView).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(requireView().findViewById(R.id.qmailDetailsWebView), url)
                Toast.makeText(FacebookSdk.getApplicationContext(),
                        "Done!", Toast.LENGTH_SHORT).show()
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                Toast.makeText(FacebookSdk.getApplicationContext(),
                        "Incorrect mUrl! $description", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Called by the presenter after the create mutation succeeds. It records the analytics, Adjust
     * and Firebase events, plays the sent sound and leaves the screen by popping the back stack.
     */
    override fun mailIsSuccessfullyCreatedAndSent(createResponse: CreateNewQmailMutation.Data) {
        EventTracker.getInstance().track(getString(com.thecircle.R.string.gA_Screen_Name_Qmail_Create),
                getString(com.thecircle.R.string.gA_Category_OnClick),
                getString(com.thecircle.R.string.gA_Event_Button_Touched),
                getString(com.thecircle.R.string.gA_Label_Message_Sent))

        AdjustHelper.trackEventWithToken(getString(com.thecircle.R.string.Qmail_Sent_mail))
        EventTracker.getInstance().trackFirebaseEvent("sent_QMail", null)

        mMediaPlayer.play(QmailSoundTypes.MAIL_SENT, requireContext())
        requireActivity().supportFragmentManager.popBackStack()
    }

    override fun onBackPressed() {
        // Back first closes an open attachment preview and hides the toolbar filter icon; only
        // when no preview is shown does it leave the screen.
        if (requireView().findViewById<WebView>(R.id.qmailDetailsWebView).visibility == View.VISIBLE) {
            requireView().findViewById<WebView>(R.id.qmailDetailsWebView).visibility = View.GONE
            (getLifecycleActivity() as MainActivity).getDummyDrawer().toolbar.filterIcon.visibility = View.GONE
        }
        else {
            super.onBackPressed()
        }
    }

    //checkAllTogether "true": all checked fields have to be empty; "false": any checked field being empty is enough
    fun areFieldsEmpty(checkName: Boolean = true, checkSubject: Boolean = true, checkBody: Boolean = true, checkAllTogether: Boolean = false): Boolean {
        // A field counts as empty only if its check flag is on, so an unchecked field is never
        // empty here. With checkAllTogether false, the reply call with checkName=false and
        // checkSubject=false reduces to whether the body is blank; with checkAllTogether true, any
        // unchecked field makes the result false.
        val isSenderNameEmpty = requireView().findViewById<AutoCompleteTextView>(R.id.qmailDetailsNameEditable).text.trim().isEmpty() && checkName
        val isSubjectEmpty = requireView().findViewById<AppCompatEditText>(R.id.qmailDetailsSubjectEditable).text.toString().trim().isEmpty() && checkSubject
        val isBodyTextEmpty = requireView().findViewById<AppCompatEditText>(R.id.qmailDetailsTextBody).text?.trim()?.isEmpty() == true && checkBody

        return if (checkAllTogether) {
            isSenderNameEmpty && (isSubjectEmpty && isBodyTextEmpty)
        }
        else {
            isSenderNameEmpty || (isSubjectEmpty || isBodyTextEmpty)
        }

    }


    /**
     * Picks the message for the first missing field in receiver, subject, body order, skipping any
     * field whose check flag is off. For a blank receiver and a blank body with all checks on,
     * only the receiver message is shown.
     */
    private fun showErrorDialog(checkName: Boolean = true, checkSubject: Boolean = true, checkBody: Boolean = true) {
        val areReceiverMissing = requireView().findViewById<AutoCompleteTextView>(R.id.qmailDetailsNameEditable).text.isNullOrBlank()
        val areSubjectMissing = requireView().findViewById<EditText>(R.id.qmailDetailsSubjectEditable).text.toString().trim().isEmpty()
        val isBodyMissing = requireView().findViewById<EditText>(R.id.qmailDetailsTextBody).text.isNullOrBlank()


        val errorMessage = when {
            areReceiverMissing && checkName -> Localization.getString(com.thecircle.R.string.qmail_receiver_missing)
            areSubjectMissing && checkSubject -> Localization.getString(com.thecircle.R.string.qmail_subject_missing)
            isBodyMissing && checkBody -> Localization.getString(com.thecircle.R.string.qmail_bodytext_missing)
            else -> ""
        }

        createErrorDialog(errorMessage).show()
    }


    /**
     * Validation follows the screen mode: new mails need receiver, subject and body, while replies
     * need only the body. A failure shows a dialog and returns before any expert lookup starts.
     */
    private fun createAndSendMessage() {

        if (isNewMail) {
            if (areFieldsEmpty()) {
                showErrorDialog()
                return
            }
        }
        else {
            if (areFieldsEmpty(checkName = false, checkSubject = false)) {
                showErrorDialog(checkName = false, checkSubject = false)
                return
            }
        }


        // As in the suggestion lookup, map runs on the main thread, which the view reads inside it
        // need.
        mCompositeDisposable.add(LocalUser.getCachedExperts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { list ->
                    var memberId: String? = mCurrentContentItem.sender?.memberNo
                    var memberNo: Int? = null
                    var expert: Expert? = null

                    if (mCurrentContentItem.sender == null || mCurrentContentItem.sender?.memberNo.isNullOrEmpty()) {          //Detect receiver if create new mail
                        // Compares each expert with the other party of the item: the receiver for
                        // OUTBOX items and the sender otherwise, preferring memberIdView over
                        // memberId. return@forEach only skips to the next item; it is the expert
                        // == null guard that stops matching after the first hit. When folder is
                        // null, no expert matches here.
                        list.forEach { item ->
                            if (expert == null && mCurrentContentItem.folder != null) {

                                val receiverStringFromCreateContent: String = if (mCurrentContentItem.folder?.equals(ColumnType.OUTBOX.name, true) == true) {
                                        mCurrentContentItem.receiver?.memberIdView
                                            ?: mCurrentContentItem.receiver?.memberId.orEmpty()
                                    }
                                    else {
                                        mCurrentContentItem.sender?.memberIdView
                                            ?: mCurrentContentItem.sender?.memberId.orEmpty()
                                    }

                                if (item.expertId == receiverStringFromCreateContent) {
                                    expert = item
                                    return@forEach
                                }
                            }
                        }


                        // Falls back to the expertId typed in the recipient field, which must
                        // match exactly.
                        if (expert == null) {
                            expert = list.firstOrNull { it.expertId == requireView().findViewById<AutoCompleteTextView>(R.id.qmailDetailsNameEditable).text.toString() }
                        }

                        // A matched expert supplies both the id and the number. Otherwise memberNo
                        // stays null and the id comes from the first non-null value among receiver
                        // memberNo, receiver memberIdView and sender memberId.
                        if (expert != null) {
                            memberId = expert!!.expertId.toString()
                            memberNo = expert!!.expertNo
                        }
                        else {
                            memberId = mCurrentContentItem.receiver?.memberNo
                                ?: mCurrentContentItem.receiver?.memberIdView
                                        ?: mCurrentContentItem.sender?.memberId
                        }
                    }

                    CreateUpdateMailRequest().apply {
                        // Without an expert number, the sender's memberId becomes the receiver.
                        // For example, a reply whose sender has memberNo set skips the lookup, so
                        // memberNo is null and receiverMemberNo becomes sender.memberId.
                        receiverMemberNo = memberNo?.toString() ?: mCurrentContentItem.sender?.memberId
                        this.memberId = memberId
                        // The item's title is used over the typed subject whenever it is not null.
                        subject = mCurrentContentItem.title ?: requireView().findViewById<AppCompatEditText>(R.id.qmailDetailsSubjectEditable).text.toString()
                        // Angle brackets become spaces, so "a<b>c" is sent as "a b c".
                        content = requireView().findViewById<AppCompatEditText>(R.id.qmailDetailsTextBody).text.toString().replace("<", " ").replace(">", " ")

                    }
                }
                .subscribe({ mPresenter.createMail(it) },
                        { e ->
                            e.toCrashlyticsAndLogout()
                        }))

    }


    /**
     * Opens a chooser for any file type; the result comes back to onActivityResult with the same
     * request code.
     */
    private fun chooseFileToAttach() {
        val intent = Intent().setType("*/*").setAction(Intent.ACTION_GET_CONTENT)
        startActivityForResult(Intent.createChooser(intent, "Select a file"), 123)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for that request code adds an attachment.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            val uri = data!!.data
            addAttachedFileView(uri!!)
        }
    }


    /**
     * The presenter turns the uri into a map whose "path" and "size" entries fill the row, and the
     * uri itself is kept as the link. Nothing happens when there is no context. Errors go to
     * toCrashlyticsAndLogout, as with the other Rx failures here.
     */
    private fun addAttachedFileView(uri: Uri) = context?.let { context ->
        mCompositeDisposable.add(mPresenter.getFileResolverObservable(uri, context)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resultMap ->
                    val item = AttachmentsItem().apply {
                        link = uri.toString()
                        name = resultMap["path"]
                        size = resultMap["size"]
                        showDeleteIcon = true
                    }

                    mAdapterAttach.addElement(item)
                    // Redraws the whole list after adding the row.
                    mAdapterAttach.notifyDataSetChanged()

                }, { e ->
                    e.toCrashlyticsAndLogout()
                }))
    }


    /**
     * Popup errors keep the user on the screen; all others go through loggingOutError.
     */
    override fun handleGraphQlError(isPopupMessage: Boolean, errorCodeType: ErrorCodesType) {
        if (isPopupMessage) {
            showPopupMessage(errorCodeType)
        }
        else {
            loggingOutError(errorCodeType)
        }
    }

    /**
     * Bus events are handled on the main thread because their handlers touch views.
     */
    private fun subscribeBus()  {
        mRxBusDisposable = mEventBus.toObserverable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({o ->  handlerBus(o)},
                        {e -> e.toCrashlyticsAndLogout()})
    }

    private fun autoUnsubBus() {
        mRxBusDisposable.dispose()
    }

    /**
     * Only the attach and send toolbar events are acted on; any other object is ignored.
     */
    private fun handlerBus(o: Any)  {
        if (o is BusEvents) {
            if (o == BusEvents.QMAIL_TOOLBAR_RIGHT_ATTACH)   {
                chooseFileToAttach()
            }

            if (o == BusEvents.QMAIL_TOOLBAR_RIGHT_SEND)  {
                createAndSendMessage()
            }
        }
    }
}
