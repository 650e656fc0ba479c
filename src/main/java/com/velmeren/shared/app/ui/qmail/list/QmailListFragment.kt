/*
 * Shows the mail list screen with three column tabs, paging on scroll, a debounced search and an
 * edit mode for selecting, archiving and deleting messages. Fetch requests go to
 * mQmailListPresenter, whose results come back through showData, showUnreadCount and onErrorShow
 * and reach the adapter through submitList. onResume subscribes to the event bus, creates a fresh
 * search subject and starts the first fetch, and onPause undoes all of it, so the search and bus
 * pipelines exist only while the fragment is resumed. mStartedFetching is shared by the scroll
 * listener, fetchDataDueToCurrentColumn, showData and onErrorShow so that paging does not send a
 * second request while one is pending. Edit-mode state lives in QmailIconMode.editModeList
 * together with the selected and iconMode flags on each list item.
 */
package com.velmeren.shared.app.ui.qmail.list

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velmeren.shared.app.MainActivity
import com.velmeren.shared.app.base.Extensions.color
import com.velmeren.shared.app.base.Extensions.localization
import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.GeneralBaseActivity
import com.velmeren.shared.app.base.ViewExtensions
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.model.qmailModels.ContentItem
import com.velmeren.shared.app.model.qmailModels.QmailColumnListModel
import com.velmeren.shared.app.model.qmailModels.QmailListResponse
import com.velmeren.shared.app.network.error_handling.ErrorCodesType
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import com.velmeren.shared.app.ui.expertListFilter.FilterManagerAdapter
import com.velmeren.shared.app.ui.provider.FragmentProvider
import com.velmeren.shared.app.ui.qmail.BaseQmailFragment
import com.common.android.utils.extensions.DeviceExtensions
import com.common.android.utils.logging.Logger
import common.android.utils.events.BusEvents
import common.android.utils.events.RxBus
import common.android.utils.extensions.Extensions
import common.android.utils.helpers.NavBarProvider
import common.android.utils.helpers.QmailHelperInterfaces
import common.android.utils.helpers.SearchBarHelperQmail
import common.android.utils.ui.DialogFactory
import common.android.utils.ui.components.CustomDialog
import common.android.utils.ui.indicator.CustomSwipeRefreshLayout
import de.belrozo.app.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Acts as the presenter's view and also as the callback target for the search bar, swipe refresh,
 * adapter row clicks and the toolbar edit and create helpers.
 */
class QmailListFragment : BaseQmailFragment(), QmailListContract.QmailListView, SearchBarHelperQmail,
    NavBarProvider, CustomSwipeRefreshLayout.OnRefreshListener,
    QmailListAdapter.OnQmailItemClickListener, QmailListAdapter.OnQmailCallbackListener,
    QmailHelperInterfaces.EditButtonHelper, QmailHelperInterfaces.SelectCreateButtonHelper {

    /**
     * Injected in onCreate, which must happen before onResume calls subscribeBus and before
     * editModeChange sends header events.
     */
    @Inject
    internal lateinit var mEventBus: RxBus

    /**
     * Set when a fetch starts and cleared one second after showData or at once in onErrorShow;
     * while it is true the scroll listener sends no page request.
     */
    private var mStartedFetching: Boolean = false

    /**
     * Holds the latest page response; the scroll listener reads totalElements and totalPages from
     * it, so paging stays off until the first showData.
     */
    @VisibleForTesting
    private var mLastQmailListResponse: QmailListResponse? = null

    /**
     * Recreated on each onResume; onQueryTextChange pushes text into it and the debounced
     * subscription turns that text into filter requests. The safe call in onQueryTextChange skips
     * pushing while it is still null.
     */
    @VisibleForTesting
    private var mSubject: PublishSubject<String>? = null

    /**
     * Set through setSearchView; while it is null, isQueryEmpty reports true and onRefresh does a
     * plain column fetch.
     */
    private var searchView: SearchView? = null

    override fun getTitle(): String =
        if (DebugMenu.isViversum()) localization(R.string.viv_qmail_title) else localization(
            R.string.qmail_title
        )

    /**
     * Holds the search debounce and the one-second fetch-flag timers; clear() in onPause disposes
     * them but keeps the container usable for the next onResume.
     */
    private val mDisposables = CompositeDisposable()

    /**
     * Clears the query first, then reloads the current column with clearList true so the full list
     * replaces the search results.
     */
    private val searchOnCloseListener = View.OnClickListener {
        closeSearch()
        fetchDataDueToCurrentColumn(true)
    }

    override fun getMenuActionId() = R.id.action_qmail

    override fun getLayout() = R.layout.fragment_qmail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to finish here, before onResume uses mEventBus.
        getComponent(ApplicationComponent::class.java).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers this view with the presenter before any fetch; the first fetch happens in
        // onResume.
        mQmailListPresenter.setViewInPresenter(this)

        initViews()

        initRecyclerView()

        initColumnClickListeners()

        // Sets the bottom bar's selectedItemId to 1 only when attached to a MainActivity; the safe
        // cast skips this for any other activity.
        if (lifecycleActivity != null) (requireActivity() as? MainActivity)?.dummyDrawer?.bottomBar?.selectedItemId =
            1
    }

    override fun onResume() {
        super.onResume()

        // Resetting first and then indicating leaves only the current column highlighted.
        resetAllColumns()
        indicateSelectedColumn()

        subscribeBus()

        // A new subject is needed because onPause cleared the subscription on the previous one.
        mSubject = PublishSubject.create()

        initToolBar()
        fetchDataDueToCurrentColumn(true)
        fetchCountOfMessages()

        // The filter row is shown only while resumed; onPause hides it again.
        requireView().findViewById<View>(R.id.qmailRowFilter)?.visibility = View.VISIBLE

        // Only the last text after 400 ms without a change is passed on; typing "ab" and then
        // "abc" within 400 ms sends one request, for "abc".
        val disposable = mSubject!!
            .debounce(
                400L,
                TimeUnit.MILLISECONDS
            ).subscribe(
                {
                    // Text that arrives while the search view is iconified is dropped; this is how
                    // the "" pushed by clearSearch avoids starting a filter request.
                    if (searchView != null && !searchView!!.isIconified) {
                        Logger.d(tag(), "Request for search is sent: $it")
                        setRefreshing(true)
                        // The query goes in as a single-element vararg together with the current
                        // column.
                        mQmailListPresenter.fetchMessagesWithFilter(mCurrentColumn, *arrayOf(it))
                    }
                },
                {
                    // An error ends this subscription, so no more searches run until the next
                    // onResume subscribes again.
                    it.printStackTrace()
                })

        mDisposables.add(disposable)
    }


    override fun onPause() {
        super.onPause()

        // Undoes onResume: hides the filter row, disposes the timers and the search pipeline, and
        // leaves the bus.
        requireView().findViewById<View>(R.id.qmailRowFilter)?.visibility = View.GONE
        mDisposables.clear()
        autoUnsubBus()
    }


    /**
     * Applies the medium font to the three column headers and, when DebugMenu.isViversum() is
     * true, the ui colour as well; a header that cannot be found is skipped through the null
     * checks.
     */
    private fun setFontsToTextViews() {
        val styleColumnHeader = { view: AppCompatTextView? ->
            view?.let {
                if (DebugMenu.isViversum()) {
                    it.setTextColor(color(requireContext(), R.color.ui))
                }
                ViewExtensions.setFont(it, FontType.MEDIUM_AUTO_SPECIAL.font)
            }
            view
        }
        styleColumnHeader(requireView().findViewById<View>(R.id.qmailColumnInbox)?.findViewById(R.id.columnHeaderName))
        styleColumnHeader(requireView().findViewById<View>(R.id.qmailColumnUnread)?.findViewById(R.id.columnHeaderName))
        styleColumnHeader(requireView().findViewById<View>(R.id.qmailColumnSent)?.findViewById(R.id.columnHeaderName))
    }


    /**
     * Requests the next page when the list nears its end, as long as no fetch is pending and a
     * previous response shows that more items exist.
     */
    private fun getOnScrollListener(): RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = requireView().findViewById<RecyclerView?>(R.id.qmailList)?.layoutManager

            if (layoutManager is LinearLayoutManager) {
                // The threshold is 20 rows before the end; with 50 items loaded, a first visible
                // position of 31 passes because 31 > 30.0, while 30 does not.
                if (layoutManager.findFirstVisibleItemPosition() > mAdapter.itemCount - 20.0
                    && !mStartedFetching
                    && mLastQmailListResponse != null
                ) {
                    if (mLastQmailListResponse?.totalElements != null) {
                        val countOfPages = mLastQmailListResponse?.totalElements?.toInt()

                        // Both checks must hold; with 50 of 120 items loaded and 3 pages the next
                        // page is fetched, while with 120 of 120 loaded, or with totalPages 1,
                        // nothing is fetched.
                        if (mAdapter.itemCount < mLastQmailListResponse?.totalElements ?: 0 && (mLastQmailListResponse?.totalPages
                                ?: 0) > 1
                        ) {
                            // The flag is set before the call so that further scroll events during
                            // the request do not trigger it again; fetchDataDueToCurrentColumn()
                            // is called without an argument, so clearList takes its default.
                            mStartedFetching = true
                            fetchDataDueToCurrentColumn()
                        }
                    }
                }
            }
        }
    }

    override fun onQmailMessageClick(
        model: Any,
        view: View,
        position: Int,
    ) {
        doClickAction(model, view, position)
    }

    /**
     * SELECT is passed on to the drawer's edit icon handler and CLOSE leaves edit mode; the cast
     * assumes the host activity is a MainActivity.
     */
    override fun onQmailCallbackHandle(callbackType: QmailCallbacksToLstFragment) {
        when (callbackType) {
            QmailCallbacksToLstFragment.SELECT -> (lifecycleActivity as MainActivity).dummyDrawer.onEditIconClicked()
            QmailCallbacksToLstFragment.CLOSE -> exitEditMode()
        }
    }

    private fun doClickAction(
        messageModel: Any,
        view: View,
        position: Int,
    ) {
        Logger.d(tag(), "Clicked - messageModel: $messageModel, view: $view, position: $position")
        // A negative position, such as RecyclerView.NO_POSITION, means the row is gone, so the
        // click is ignored.
        if (position < 0) {
            return
        }
        // Any model other than a ContentItem makes this cast throw.
        val contentItem = messageModel as ContentItem

        // Picks the action from the id of the clicked view: the row body opens the message, the
        // archive button archives it and the delete button deletes it as a one-element list; any
        // other id does nothing.
        when (view.id) {
            R.id.qmailShownBeforeSwipe -> onItemClicked(contentItem)
            R.id.qmailArchiveBtn -> onArchiveMessageClicked(contentItem)
            R.id.qmailDeleteBtn -> onDeleteMessagesClicked(listOf(messageModel))
        }
    }

    /**
     * Remembers the clicked item and leaves edit mode, then either opens the details screen
     * directly or first shows a payment dialog.
     */
    private fun onItemClicked(messageModel: ContentItem) {
        mCurrentlyClickedItem = messageModel

        editModeChange(false)

        // The dialog is needed only when a price is set, paid is false and the folder is not
        // OUTBOX in any letter case. A null price, a null paid flag or an "outbox" folder all open
        // the details directly.
        val value = if (messageModel.price?.price != null) {
            messageModel.price?.paid == false && !messageModel.folder.equals(
                ColumnType.OUTBOX.name,
                ignoreCase = true
            )
        } else {
            false
        }
        if (value) {
            val customDialog: CustomDialog
            // When DebugMenu.isViversum() is false, only a failure dialog with no way to open the
            // message is shown; otherwise an alert whose OK opens the details.
            if (!DebugMenu.isViversum()) {
                customDialog = DialogFactory.createFailureDialog(
                    localization(
                        R.string.qmail_paid_errormessage_ifopen
                    ), localization(R.string.qmail_paid_message_title)
                )
            } else {
                customDialog = DialogFactory.createAlertDialog(
                    localization(R.string.qmail_paid_message_text).format(messageModel.price?.price) + messageModel.price?.currency,
                    localization(R.string.qmail_paid_message_title),
                    object : DialogFactory.SuccessHandler {
                        override fun onSuccess() {
                            FragmentProvider.showQmailDetailsFragment(
                                lifecycleActivity as? GeneralBaseActivity?,
                                messageModel
                            )
                        }
                    })
                // Cancel only closes the dialog; the OK and cancel labels are replaced with the
                // pay and cancel strings.
                customDialog.setCancelClickListener { customDialog.dismiss() }
                    .setOkText(localization(R.string.qmail_paid_dialog_pay))
                    .setCancelText(
                        localization(R.string.qmail_paid_dialog_cancel)
                    )
            }
            customDialog.show()
        } else FragmentProvider.showQmailDetailsFragment(
            lifecycleActivity as? GeneralBaseActivity?,
            messageModel
        )
    }

    private fun onArchiveMessageClicked(messageModel: ContentItem) {
        // Archives through the presenter, then leaves edit mode so no item stays selected.
        mQmailListPresenter.archiveMail(messageModel)
        exitEditMode()
    }

    /**
     * Runs on each onResume: hides the filter icon, resets edit mode and refreshes the action bar.
     */
    private fun initToolBar() {
        dummyDrawer?.toolbar?.filterIcon?.visibility = View.GONE
        exitEditMode()
        updateActionBar()
    }

    /**
     * The adapter gets its click and callback listeners before it is attached, and the scroll
     * listener added here drives paging.
     */
    private fun initRecyclerView() {
        mAdapter.setRecyclerView()
        mAdapter.onItemClickListener = this
        mAdapter.onQmailCallbackListener = this
        requireView().findViewById<RecyclerView?>(R.id.qmailList)?.apply {
            // A vertical, non-reversed layout; the scroll listener's LinearLayoutManager check
            // passes for it.
            layoutManager = LinearLayoutManagerWrapper(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = mAdapter
            addOnScrollListener(getOnScrollListener())
        }
    }

    private fun fetchCountOfMessages() = mQmailListPresenter.fetchCountOfMessages()

    /**
     * The third tab fetches ARCHIVED when DebugMenu.isViversum() is true and UNREAD otherwise;
     * indicateSelectedColumn highlights the same view for both.
     */
    private fun initColumnClickListeners() {
        requireView().findViewById<View>(R.id.qmailColumnInbox).setOnClickListener { doOnColumnClick(ColumnType.INBOX) }
        requireView().findViewById<View>(R.id.qmailColumnSent).setOnClickListener { doOnColumnClick(ColumnType.OUTBOX) }
        requireView().findViewById<View>(R.id.qmailColumnUnread).setOnClickListener {
            if (DebugMenu.isViversum()) doOnColumnClick(ColumnType.ARCHIVED) else doOnColumnClick(
                ColumnType.UNREAD
            )
        }
    }

    /**
     * Tapping the current tab again still reloads it from scratch; only a tab change resets the
     * highlights and switches mCurrentColumn.
     */
    private fun doOnColumnClick(columnType: ColumnType) {
        exitEditMode()
        closeSearch()
        mAdapter.closeAllItems()
        if (mCurrentColumn !== columnType) {
            exitEditMode()
            resetAllColumns()
            mCurrentColumn = columnType
            indicateSelectedColumn()
        }
        // The spinner and the refresh indicator stay on until showData or onErrorShow turns them
        // off.
        showProgressBar(true)
        setRefreshing(true)
        fetchDataDueToCurrentColumn(true)
    }

    /**
     * Labels the three column headers, with the third labelled archived or unread depending on
     * DebugMenu.isViversum(), and wires pull-to-refresh to onRefresh.
     */
    private fun initViews() {
        setFontsToTextViews()
        requireView().findViewById<View>(R.id.qmailColumnInbox)?.findViewById<TextView?>(R.id.columnHeaderName)
            ?.text = localization(R.string.qmail_subtitle_all)
        if (DebugMenu.isViversum()) requireView().findViewById<View>(R.id.qmailColumnUnread)
            ?.findViewById<TextView?>(R.id.columnHeaderName)
            ?.text = localization(R.string.viv_qmail_subtitle_archived)
        else requireView().findViewById<View>(R.id.qmailColumnUnread)
            ?.findViewById<TextView?>(R.id.columnHeaderName)
            ?.text = localization(
            R.string.qmail_subtitle_unread
        )

        requireView().findViewById<View>(R.id.qmailColumnSent)?.findViewById<TextView?>(R.id.columnHeaderName)
            ?.text = localization(
            R.string.qmail_subtitle_sent
        )


        if (requireView().findViewById<View>(R.id.qmailSwipeRefreshLayout) != null) {
            requireView().findViewById<CustomSwipeRefreshLayout?>(R.id.qmailSwipeRefreshLayout)
                ?.setOnRefreshListener(this)
            requireView().findViewById<CustomSwipeRefreshLayout?>(R.id.qmailSwipeRefreshLayout)?.apply {
                // Moves the refresh indicator between the two refresher dimensions.
                setProgressViewOffset(
                    true,
                    resources.getDimensionPixelSize(R.dimen.refresher_offset),
                    resources.getDimensionPixelSize(R.dimen.refresher_offset_end)
                )
            }
        }

        indicateSelectedColumn()
    }


    /**
     * Keeps the response for the paging checks, turns off the loading indicators and puts the new
     * list into the adapter.
     */
    override fun showData(messages: QmailColumnListModel, qmailListResponse: QmailListResponse) {
        mLastQmailListResponse = qmailListResponse
        showProgressBar(false)
        mAdapter.setLoaded()
        setRefreshing(false)

        // When the list's column type differs from mCurrentColumn, the list is scrolled back to
        // the top.
        fillMessageList(messages, mCurrentColumn != messages.columnType)

        // The paging flag is cleared only after one second, so scroll events while the new rows
        // settle cannot request another page at once.
        mDisposables.add(
            Single
                .timer(1, TimeUnit.SECONDS)
                .subscribe(
                    { mStartedFetching = false },
                    { it.stackTrace }
                )
        )
    }

    /**
     * For 5 unread messages the text becomes " (5)"; it goes into the inbox header when
     * DebugMenu.isViversum() is true and into the unread header otherwise.
     */
    override fun showUnreadCount(countUnread: Int) {
        val readyCount = " ($countUnread)"
        requireView().findViewById<View?>(R.id.qmailColumnInbox)?.findViewById<TextView>(R.id.columnHeaderUnreadCount)
            ?.post { if (DebugMenu.isViversum()) requireView().findViewById<View?>(R.id.qmailColumnInbox)?.findViewById<TextView>(R.id.columnHeaderUnreadCount)?.text = readyCount else requireView().findViewById<View?>(R.id.qmailColumnUnread)?.findViewById<TextView>(R.id.columnHeaderUnreadCount)?.text = readyCount }
    }

    override fun showDataWithFilter(filterList: List<ContentItem>) {
    }

    override fun trackMessageIsDeleted() {
    }

    /**
     * Posted to the view's queue, so the change runs on the UI thread; when the indicator view is
     * missing, nothing happens.
     */
    @VisibleForTesting
    private fun showProgressBar(hasToBeShown: Boolean) = requireView().findViewById<ContentLoadingProgressBar?>(R.id.qmailExpertsListLoadingIndicator)?.post {
        requireView().findViewById<ContentLoadingProgressBar?>(R.id.qmailExpertsListLoadingIndicator)?.visibility = if (hasToBeShown) View.VISIBLE else View.GONE
    }

    /**
     * Posted in the same way; nothing happens when there is no refresh layout.
     */
    @VisibleForTesting
    private fun setRefreshing(enabled: Boolean) = requireView().findViewById<ViewGroup?>(R.id.qmailSwipeRefreshLayout)?.post { requireView().findViewById<CustomSwipeRefreshLayout?>(R.id.qmailSwipeRefreshLayout)?.isRefreshing = enabled }


    /**
     * Highlights the tab for mCurrentColumn; UNREAD and ARCHIVED share the third tab, and any
     * other value, UNTYPED included, falls back to inbox.
     */
    private fun indicateSelectedColumn() {
        val columnView: View
        columnView = when (mCurrentColumn) {
            ColumnType.INBOX -> requireView().findViewById(R.id.qmailColumnInbox)
            ColumnType.OUTBOX -> requireView().findViewById(R.id.qmailColumnSent)
            ColumnType.UNREAD, ColumnType.ARCHIVED -> requireView().findViewById(R.id.qmailColumnUnread)
            else -> requireView().findViewById(R.id.qmailColumnInbox)
        }
        showColumntLine(columnView)
    }

    /**
     * Clearing the flag here lets paging try again after a failed request.
     */
    override fun onErrorShow(throwable: Throwable) {
        super.onErrorShow(throwable)
        showProgressBar(false)
        setRefreshing(false)
        mStartedFetching = false
    }

    /**
     * Skipped when not added, because requireContext would throw; otherwise colours the header and
     * count with the primary colour and plays the zoom animation.
     */
    private fun showColumntLine(view: View) {
        if (!isAdded) return

        val columnName = view.findViewById<AppCompatTextView>(R.id.columnHeaderName)
        columnName.setTextColor(color(requireContext(), R.color.primary))

        val columnUnreadCount = view.findViewById<AppCompatTextView>(R.id.columnHeaderUnreadCount)
        columnUnreadCount.setTextColor(color(requireContext(), R.color.primary))

        showViewWithZoomAnimation(view)
    }

    /**
     * Updates the empty-list placeholder before the list is submitted.
     */
    private fun fillMessageList(messageLists: QmailColumnListModel, columnChanged: Boolean) {
        val models = messageLists.messageList
        handleIfEmtyList(models.size)

        mAdapter.submitList(models)

        if (columnChanged) {
            // After a tab change, the list jumps back to the top instead of keeping the old scroll
            // position.
            requireView().findViewById<RecyclerView?>(R.id.qmailList)?.scrollToPosition(0)
        }
    }


    /**
     * Zero items shows the placeholder; any other count makes it INVISIBLE, which keeps its layout
     * space.
     */
    @VisibleForTesting
    private fun handleIfEmtyList(size: Int) = requireView().findViewById<AppCompatTextView?>(R.id.qmailNoMessages)?.post { requireView().findViewById<AppCompatTextView?>(R.id.qmailNoMessages)?.visibility = if (size > 0) View.INVISIBLE else View.VISIBLE }


    /**
     * Stops a running refresh indicator and greys out all three tabs.
     */
    private fun resetAllColumns() {
        fun resetColumn(view: View?) {
            // The selection marker is hidden even when the fragment is detached; only the colour
            // changes need a context.
            view?.findViewById<View>(R.id.columnHeaderSelected)?.visibility = View.INVISIBLE

            if (!isAdded) return

            view?.findViewById<AppCompatTextView?>(R.id.columnHeaderName)
                ?.setTextColor(color(requireContext(), R.color.shade3))
            view?.findViewById<AppCompatTextView?>(R.id.columnHeaderUnreadCount)
                ?.setTextColor(color(requireContext(), R.color.shade3))
        }

        requireView().findViewById<CustomSwipeRefreshLayout>(R.id.qmailSwipeRefreshLayout)?.apply {
            if (isRefreshing) {
                isRefreshing = false
            }
        }

        resetColumn(requireView().findViewById(R.id.qmailColumnInbox))
        resetColumn(requireView().findViewById(R.id.qmailColumnSent))
        resetColumn(requireView().findViewById(R.id.qmailColumnUnread))
    }


    /**
     * Sends the current query at once, without the debounce, after resetting FilterManagerAdapter.
     */
    override fun pressSearch() {
        FilterManagerAdapter.reset()
        setRefreshing(true)
        mQmailListPresenter.fetchMessagesWithFilter(mCurrentColumn, *arrayOf(searchView?.query.toString()))
    }


    /**
     * True when there is no search view or its query is null or empty.
     */
    fun isQueryEmpty(): Boolean = searchView == null || searchView?.query.isNullOrEmpty()

    /**
     * Returning false leaves submit handling to the SearchView; each text change goes into the
     * debounced subject.
     */
    override val onQueryTextListener: SearchView.OnQueryTextListener get() = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            return false
        }

        override fun onQueryTextChange(query: String): Boolean {
            mSubject?.onNext(query)
            return false
        }
    }


    override fun setSearchView(searchView: SearchView) {
        this.searchView = searchView
    }

    override val onCloseListener: View.OnClickListener
        get() = searchOnCloseListener

    /**
     * The action bar is hidden while the search field has focus and restored when focus is lost.
     */
    override val onFocusChangeListener: View.OnFocusChangeListener
        get() = View.OnFocusChangeListener { _, b ->
            if (b) {
                this.hideActionBar()
            } else {
                this.updateActionBar()
            }
        }

    /**
     * Hides the keyboard, empties the query, collapses the view and then clears focus in a later
     * frame; the empty query passes through onQueryTextChange, but the debounced handler drops it
     * because the view is iconified by then.
     */
    override fun clearSearch() {
        searchView?.apply {
            DeviceExtensions.hideKeyboard()
            setQuery("", true)
            isIconified = true
            post { Extensions.clearFocus() }
        }
    }

    private fun closeSearch() {
        clearSearch()
    }

    @VisibleForTesting
    override fun fetchDataDueToCurrentColumn(clearList: Boolean) {
        mStartedFetching = true
        setRefreshing(true)

        when (mCurrentColumn) {
            ColumnType.INBOX -> mQmailListPresenter.fetchMessages(clearList, ColumnType.INBOX)
            ColumnType.UNREAD -> mQmailListPresenter.fetchMessages(clearList, ColumnType.UNREAD)
            ColumnType.ARCHIVED -> mQmailListPresenter.fetchMessages(clearList, ColumnType.ARCHIVED)
            ColumnType.OUTBOX -> mQmailListPresenter.fetchMessages(clearList, ColumnType.OUTBOX)
            ColumnType.UNTYPED -> mQmailListPresenter.fetchMessages(clearList, ColumnType.INBOX)
            else -> {}
        }
    }

    /**
     * Used for the QMAIL_UPDATE_MAIL_LIST event: reloads the column from scratch and refreshes the
     * unread count.
     */
    private fun updateList() {
        fetchDataDueToCurrentColumn(true)
        fetchCountOfMessages()
    }

    override fun localize() {}

    /**
     * Either shows a popup for the error code or runs the logging-out error handling.
     */
    override fun handleGraphQlError(isPopupMessage: Boolean, errorCodeType: ErrorCodesType) {
        if (isPopupMessage) showPopupMessage(errorCodeType)
        else loggingOutError(errorCodeType)
    }


    /**
     * Starts out disposed so that autoUnsubBus is harmless before the first subscribe; it is
     * replaced on each onResume.
     */
    @VisibleForTesting
    private var mRxBusDisposable: Disposable = Disposables.disposed()

    /**
     * Events are observed on the main thread because the handlers change views.
     */
    private fun subscribeBus() {
        mRxBusDisposable = mEventBus.toObserverable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ handlerBus(it) }) {
                Logger.e(
                    tag(),
                    "ERROR: subscribeBus() in QmailListFragment. Throwable message: ${it.message}"
                )
            }
    }

    @VisibleForTesting
    private fun autoUnsubBus() {
        mRxBusDisposable.dispose()
    }

    @VisibleForTesting
    private fun handlerBus(eBus:Any) {
        if (eBus is BusEvents) {
            when {
                eBus == BusEvents.QMAIL_UPDATE_MAIL_LIST -> updateList()
                // Tapping the title scrolls the list back to the first row.
                eBus == BusEvents.TITLE_CLICKED -> requireView().findViewById<RecyclerView>(R.id.qmailList).scrollToPosition(0)

                eBus == BusEvents.QMAIL_TOOLBAR_EDIT -> {
                    Logger.d(tag(), "QMAIL_TOOLBAR_EDIT in QmailListFragment called")
                    editModeChange(true)
                }

                eBus == BusEvents.QMAIL_TOOLBAR_RIGHT_DELETE -> {
                    Logger.d(tag(), "QMAIL_TOOLBAR_RIGHT_DELETE in QmailListFragment called")

                    trackDeleteInListScreenClicked()

                    // Deletes only the selected items; when none are selected, nothing is sent.
                    val selectedItems = mAdapter.mQmailList.filter { it?.selected == true }
                    if (selectedItems.isNotEmpty()) {
                        onDeleteMessagesClicked(selectedItems)
                    }
                }

                eBus == BusEvents.QMAIL_TOOLBAR_RIGHT_CLOSE -> {
                    Logger.d(tag(), "QMAIL_TOOLBAR_RIGHT_CLOSE in QmailListFragment called")
                    // Returns to normal mode by clearing the selected and iconMode flags on the
                    // existing item objects in place, then submitting them as the new list.
                    QmailIconMode.editModeList = QmailIconMode.GENERAL
                    mAdapter.submitList(mAdapter.mQmailList.map {
                        val model = it
                        model?.selected = false
                        model?.iconMode = QmailIconMode.GENERAL
                        model
                    })
                }

                eBus == BusEvents.QMAIL_PROGRESSBAR_START -> {
                    Logger.d(tag(), "QMAIL_PROGRESSBAR_START in QmailListFragment called")
                    showProgressBar(true)
                }

                eBus == BusEvents.QMAIL_PROGRESSBAR_STOP -> {
                    Logger.d(tag(), "QMAIL_PROGRESSBAR_START in QmailListFragment called")
                    showProgressBar(false)
                }

                eBus == BusEvents.QMAIL_TOOLBAR_RIGHT_CREATE -> {
                    Logger.d(tag(), "QMAIL_TOOLBAR_RIGHT_CREATE in QmailListFragment called")
                    // Opens the create screen with an empty ContentItem; the cast assumes a
                    // GeneralBaseActivity host.
                    FragmentProvider.showCreateDetailsFragment(lifecycleActivity as GeneralBaseActivity?, ContentItem(), true)
                }

                eBus == BusEvents.QMAIL_TOOLBAR_EDIT_SET_SELECT_HEADER -> {
                    Logger.d(tag(), "QMAIL_TOOLBAR_EDIT_SET_SELECT_HEADER in QmailListFragment called")
                    (lifecycleActivity as MainActivity).dummyDrawer.changeQmailEditButton(localization(R.string.qmail_title_select_all))
                    mQmailListPresenter.mAllItemsSelected = false
                }

                eBus == BusEvents.QMAIL_TOOLBAR_EDIT_SET_DESELECT_HEADER -> {
                    Logger.d(tag(), "QMAIL_TOOLBAR_EDIT_SET_DESELECT_HEADER in QmailListFragment called")
                    (lifecycleActivity as MainActivity).dummyDrawer.changeQmailEditButton(localization(R.string.qmail_title_deselect_all))
                    mQmailListPresenter.mAllItemsSelected = true
                }

                eBus == BusEvents.QMAIL_STOP_PROGRESSBAR -> {
                    Logger.d(tag(), "QMAIL_STOP_PROGRESSBAR in QmailListFragment called")
                    showProgressBar(false)
                    setRefreshing(false)
                }

                else -> Logger.d(tag(), "QmailListFragment.handlerBus() called with unknown object: $eBus")
            }
        }else Logger.d(tag(),"QmailListFragment.handlerBus(). Object is not BusEvents: $eBus")
    }


    /**
     * Has three outcomes: entering edit mode switches the icons, pressing edit while already in
     * edit mode toggles select-all, and leaving edit mode resets the icons. The header events sent
     * here come back through handlerBus while the bus is subscribed.
     */
    private fun editModeChange(enableEditMode: Boolean) {
        val changedList = mutableListOf<ContentItem?>()
        if (enableEditMode) {
            if (QmailIconMode.editModeList != QmailIconMode.GENERAL) {
                val filteredCount = mAdapter.mQmailList.filter { it?.selected == true }

                // With 10 of 10 items selected, all are deselected and the header offers
                // select-all; with 7 of 10, all 10 become selected. An empty list counts as all
                // selected, because 0 equals 0.
                if (filteredCount.size == mAdapter.mQmailList.size) {
                    mAdapter.mQmailList.forEach {
                        val model = it
                        model?.selected = false
                        changedList.add(model)
                    }
                    mEventBus.send(BusEvents.QMAIL_TOOLBAR_EDIT_SET_SELECT_HEADER)
                } else {
                    mAdapter.mQmailList.forEach {
                        val model = it
                        model?.selected = true
                        changedList.add(model)
                    }
                    mEventBus.send(BusEvents.QMAIL_TOOLBAR_EDIT_SET_DESELECT_HEADER)
                }
            } else {
                QmailIconMode.editModeList = QmailIconMode.EDIT
                mAdapter.mQmailList.forEach {
                    val model = it
                    model?.iconMode = QmailIconMode.EDIT
                    changedList.add(model)
                }
            }
        } else {
            // Already in normal mode, so there is nothing to reset and no list is submitted.
            if (QmailIconMode.editModeList == QmailIconMode.GENERAL) {
                return
            }
            QmailIconMode.editModeList = QmailIconMode.GENERAL
            mAdapter.mQmailList.forEach {
                val model = it
                model?.iconMode = QmailIconMode.GENERAL
                model?.selected = false
                changedList.add(model)
            }
            exitEditMode()
        }
        mAdapter.submitList(changedList)
    }

    /**
     * Pull-to-refresh repeats the current search when a query is present; otherwise it reloads the
     * current column from scratch.
     */
    override fun onRefresh() {
        exitEditMode()
        if (searchView != null) {
            val query = searchView?.query?.toString() ?: ""

            if (query.isEmpty()) {
                fetchDataDueToCurrentColumn(true)
            } else {
                setRefreshing(true)
                mQmailListPresenter.fetchMessagesWithFilter(mCurrentColumn, query)
            }
        } else fetchDataDueToCurrentColumn(true)
    }
}
