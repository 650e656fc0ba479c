/*
 * Loads, pages, searches and deletes mail for a list split into columns, using GraphQL
 * repositories through Rx streams and pushing results to a view. Per-column state lives in
 * mMessages, keyed by ColumnType, and is rebuilt when the column changes, when a reset is asked
 * for, or when a search starts. Each page response passes through error checking, mapping, a count
 * refresh, appending to the column being fetched and edit-mode marking, and only then reaches the
 * view. setViewInPresenter must be called before any request completes, because every callback
 * calls into the view. All subscriptions go into one composite, which onPause clears.
 */
package com.velmeren.shared.app.ui.qmail.list

import com.velmeren.shared.app.model.qmailModels.ContentItem
import com.velmeren.shared.app.model.qmailModels.QmailColumnListModel
import com.velmeren.shared.app.model.qmailModels.QmailListResponse
import com.velmeren.shared.app.network.error_handling.ErrorCodesType
import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution
import com.velmeren.shared.app.network.gql.GqlHelper
import com.velmeren.shared.app.network.gql.ICustomApolloClient
import com.velmeren.shared.app.network.gql.qmail.ApolloQmailMutationsRepo
import com.velmeren.shared.app.network.gql.qmail.ApolloQmailQueriesRepo
import com.velmeren.shared.app.ui.qmail.QmailBasePresenter
import com.velmeren.shared.app.ui.qmail.QmailMapper
import com.apollographql.apollo.api.Error
import com.common.android.utils.logging.Logger
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class QmailListPresenter(
        private val mApolloMutationsRepo: ApolloQmailMutationsRepo,
        private val mApolloQmailQueriesRepo: ApolloQmailQueriesRepo,
        private val mGqlHelper: GqlHelper,
        private val mCustomApolloClient: ICustomApolloClient,
        private val mQmailMapper: QmailMapper,
        override var mErrorResolution: GeneralErrorsResolution?
) : QmailBasePresenter(), QmailListContract.QmailListPresenter {

    /**
     * Used by every success and error callback; reading it before setViewInPresenter throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mView: QmailListContract.QmailListView
    private val mDisposables = CompositeDisposable()
    private val TAG = QmailListPresenter::class.java.simpleName
    /**
     * Holds one QmailColumnListModel per real column; UNTYPED has no entry, so lookups with it
     * return null and the guarded calls below then do nothing.
     */
    private var mMessages: ConcurrentHashMap<ColumnType, QmailColumnListModel> = initMailData()
    /**
     * While true, paging through fetchMessages repeats mSearchQuery; a column change or clearList
     * turns it off, and the old query is then ignored but kept.
     */
    private var mInSearchMode: Boolean = false
    private var mSearchQuery: String? = null
    /**
     * Read when a response arrives, not when it was requested, so switching columns before a page
     * returns sends that page into the new column's list.
     */
    private var mCurrentFetchingColumnType: ColumnType = ColumnType.UNTYPED
    /**
     * Copied onto each item's selected flag by treatEditModeSelection after every page load.
     */
    override var mAllItemsSelected: Boolean = false

    private var mLastQmailListResponse: QmailListResponse? = null

    init {
        mMessages = initMailData()
    }

    override fun onStart() {

    }

    override fun onStop() {

    }

    override fun onDestroy() {

    }

    override fun onResume() {

    }

    override fun onPause() {
        // clear() disposes in-flight requests so late responses never reach the view; unlike
        // dispose(), the composite stays usable for later subscriptions.
        mDisposables.clear()
    }

    override fun setViewInPresenter(view: QmailListContract.QmailListView) {
        mView = view
    }

    /**
     * Paging example: with the column's currentPage at n, this asks for page n+1, and
     * addMessagesToRelevantFolder then raises currentPage to n+1, so the next call asks for n+2.
     */
    override fun fetchMessages(clearList: Boolean, columnType: ColumnType) {
        /*
         If list of messages will cleared
         Whenever 1) currently fetching column will be changed
                  2) param clearList value equals = true
         */
        if (mCurrentFetchingColumnType != columnType || clearList) {
            mMessages = initMailData()
            mInSearchMode = false
        }

        mCurrentFetchingColumnType = columnType

        /*
            Don't place it up
            It compares and must not interfere with mCurrentFetchingColumnType due to position
         */
        if (columnType == ColumnType.UNREAD) {
            // UNREAD is requested as INBOX pages and narrowed to unread items on the client, but
            // it pages by its own counter; no read filter is sent.
            mMessages[ColumnType.UNREAD]?.let {
                fetchMessagesFromServer(
                        search = if (mInSearchMode) mSearchQuery else null,
                        folder = ColumnType.INBOX.folderName,
                        page = it.currentPage + 1)
            }
        } else {
            mMessages[columnType]?.let { fetchMessagesFromServer(search = if (mInSearchMode) mSearchQuery else null, folder = columnType.folderName, page = it.currentPage + 1) }
        }
    }

    /**
     * Runs only for columns that have an entry in mMessages, so UNTYPED is ignored; it resets
     * every column, and the first request sends no page.
     */
    override fun fetchMessagesWithFilter(columnType: ColumnType, vararg query: String) {
        mMessages[columnType]?.also {
            mMessages = initMailData()
            mInSearchMode = true
            // Only the first query string is used, so at least one must be passed; an UNREAD
            // column's folder name is rewritten to INBOX in fetchMessagesFromServer.
            mSearchQuery = query[0]
            mCurrentFetchingColumnType = columnType

            /*
            We don't need to set for search read = false, because unread column is a virtual,
            and values of "inbox" and "unread" responses are the same.
             */
            fetchMessagesFromServer(search = query[0], folder = columnType.folderName)
        }
    }

    /**
     * An empty list sends nothing, and so does a missing Apollo client, without any report to the
     * view.
     */
    override fun deleteMails(messageModels: List<ContentItem?>) {
        if (messageModels.isEmpty()) return

        mCustomApolloClient.apolloClient()?.let { apolloClient ->
            when {
                // A single item goes through deleteMail and several go through deleteAllMails in
                // one request; a null item or id is sent as 0.
                messageModels.size == 1 -> {
                    val disposable = mApolloMutationsRepo
                            .deleteMail(apolloClient,
                                        mandatorNo = mGqlHelper.getMandatorNo(),
                                        memberNo = mGqlHelper.getUserMemberNo(),
                                        qmailId = messageModels[0]?.id?.toLong() ?: 0L
                            )
                            .map { response ->
                                response.errors?.takeIf { response.hasErrors() }?.also { checkErrors(it) }
                                // GraphQL errors are reported to the view through checkErrors, but
                                // the response still goes on to onSuccessDelete.
                                response
                            }
                            .subscribe(
                                    { response -> onSuccessDelete(response.data?.deleteQmailsById?.failedIds) },
                                    { e -> onError(e) }
                            )
                    // Kept so that onPause can cancel the request.
                    mDisposables.add(disposable)
                }
                else -> {
                    val disposable = mApolloMutationsRepo
                            .deleteAllMails(apolloClient,
                                            mandatorNo = mGqlHelper.getMandatorNo(),
                                            memberNo = mGqlHelper.getUserMemberNo(),
                                            qmailIds = messageModels.mapTo(ArrayList(messageModels.size)) { it?.id?.toLong() ?: 0L })
                            .map { response ->
                                response.errors?.takeIf { response.hasErrors() }?.also { checkErrors(it) }
                                response
                            }
                            .subscribe(
                                    { response -> onSuccessDelete(response.data?.deleteAllQmailsById?.failedIds) },
                                    { e -> onError(e) }
                            )
                    mDisposables.add(disposable)
                }
            }
        }
    }

    override fun updateMail(messageModel: ContentItem) {

    }

    override fun archiveMail(messageModel: ContentItem) {

    }

    /**
     * Failed ids are only logged; either way the view reloads its current column from scratch and
     * records the deletion.
     */
    private fun onSuccessDelete(listFailed: List<Long>?) {
        Logger.d(TAG, "Response: $listFailed")
        mView.fetchDataDueToCurrentColumn(true)
        mView.trackMessageIsDeleted()
    }

    /**
     * Gives the four real columns empty lists; UNTYPED gets no entry.
     */
    private fun initMailData(): ConcurrentHashMap<ColumnType, QmailColumnListModel> {
        val messages = ConcurrentHashMap<ColumnType, QmailColumnListModel>()
        messages[ColumnType.INBOX] = QmailColumnListModel(columnType = ColumnType.INBOX, messageList = LinkedHashSet())
        messages[ColumnType.UNREAD] = QmailColumnListModel(columnType = ColumnType.UNREAD, messageList = LinkedHashSet())
        messages[ColumnType.OUTBOX] = QmailColumnListModel(columnType = ColumnType.OUTBOX, messageList = LinkedHashSet())
        messages[ColumnType.ARCHIVED] = QmailColumnListModel(columnType = ColumnType.ARCHIVED, messageList = LinkedHashSet())
        return messages
    }

    /**
     * Feeds the view's unread count, which falls back to 0 when the response has no data or no
     * count field.
     */
    override fun fetchCountOfMessages() {
        mCustomApolloClient.apolloClient()?.let { apolloClient ->
            val disposable = mApolloQmailQueriesRepo
                    .fetchQmailCount(apolloClient,
                                     mandatorNo = mGqlHelper.getMandatorNo(),
                                     memberNo = mGqlHelper.getUserMemberNo())
                    .map { response ->
                        response.errors?.takeIf { response.hasErrors() }?.also { checkErrors(it) }
                        response
                    }
                    .map { it.data?.qmailsCount?.qmails ?: 0 }
                    .subscribe(mView::showUnreadCount, { e -> onError(e) })
            mDisposables.add(disposable)
        }
    }

    /**
     * A folder equal to UNREAD's name is sent as INBOX. Folder names are upper-cased with
     * Locale.ROOT, so a device locale such as Turkish cannot change the letters. The page size is
     * fixed at 25, and the mapper still gets the folder name as passed.
     */
    private fun fetchMessagesFromServer(search: String? = null,
                                        folder: String,
                                        read: Boolean? = null,
                                        page: Int? = null
    ) {
        val filterMap: ConcurrentHashMap<String, Any?> = ConcurrentHashMap()
        search?.let { filterMap["search"] = it }
        filterMap["folder"] = folder
        read?.let { filterMap["read"] = it }
        page?.let { filterMap["page"] = it }
        filterMap["size"] = 25

        mCustomApolloClient.apolloClient()?.let { apolloClient ->
            val disposable = mApolloQmailQueriesRepo
                    .fetchQmails(apolloClient,
                                 mandatorNo = mGqlHelper.getMandatorNo(),
                                 memberNo = mGqlHelper.getUserMemberNo(),
                                 folder = if (folder == ColumnType.UNREAD.folderName) ColumnType.INBOX.folderName.toUpperCase(Locale.ROOT)
                                                                                 else folder.toUpperCase(Locale.ROOT),
                                 search = search,
                                 read = read,
                                 page = page,
                                 size = 25)
                    .map { response ->
                        response.errors?.takeIf { response.hasErrors() }?.also { checkErrors(it) }
                        // As with deletes, errors are reported to the view, yet the page is still
                        // processed.
                        response
                    }
                    .map { mQmailMapper.mailsMap(folder, it.data?.qmails) }
                    .map { qmailListResponse ->
                        fetchCountOfMessages()
                        // Every successful page also starts a separate count request, so the
                        // unread count refreshes with each page.
                        mLastQmailListResponse = qmailListResponse
                        // These steps run inside the stream, so the column list is extended and
                        // edit flags are set before onSuccessMessages hands the list to the view.
                        addMessagesToRelevantFolder(qmailListResponse, mCurrentFetchingColumnType)
                        qmailListResponse
                    }
                    .map { qmailListResponse ->
                        treatEditModeSelection()
                        qmailListResponse
                    }
                    .subscribe(
                            { qmailListResponse -> onSuccessMessages(qmailListResponse) },
                            { throwable -> onError(throwable) }
                    )
            mDisposables.add(disposable)
        }
    }

    private fun onSuccessMessages(qmailListResponse: QmailListResponse) {
        Logger.d(mApolloQmailQueriesRepo.TAG, "Received data: $qmailListResponse")
        // The view gets the whole accumulated list for the column together with the latest page
        // alone.
        mMessages[mCurrentFetchingColumnType]?.let { mView.showData(it, qmailListResponse) }
    }

    private fun addMessagesToRelevantFolder(qmailListResponse: QmailListResponse, columnType: ColumnType) {
        // Counts the response as a loaded page even when the filter below keeps none of its items.
        mMessages[columnType]?.currentPage = mMessages[columnType]?.currentPage?.inc() ?: 0
        // For UNREAD, an INBOX item with read false is kept, while one with read true or null is
        // dropped. For any other column, only items whose folder equals that column's folderName
        // stay. Null items fail the folder test.
        val list = qmailListResponse.content?.filter {
            if (columnType == ColumnType.UNREAD) it?.folder == ColumnType.INBOX.folderName && it?.read == false
                else it?.folder == columnType.folderName
        }
        // The filtered items are added after the existing ones; null content adds nothing.
        mMessages[columnType]?.let { it.messageList = it.messageList + (list ?: emptyList()) }
    }

    private fun onError(throwable: Throwable) {
        Logger.e(TAG, "ERROR: $throwable")
        mView.onErrorShow(throwable)
    }

    /**
     * Marks every item in the current column, old and new, so pages loaded while in edit mode
     * match the select-all state.
     */
    private fun treatEditModeSelection() {
        if (QmailIconMode.editModeList == QmailIconMode.EDIT) {
            // map is used only for its side effects, and its result is discarded.
            mMessages[mCurrentFetchingColumnType]?.messageList?.map { it?.selected = mAllItemsSelected; it?.iconMode = QmailIconMode.EDIT }
        }
    }

    /**
     * An empty list is ignored; otherwise the errors become one code type, and the view is told
     * whether to show it as a popup.
     */
    override fun checkErrors(errorList: List<Error>) {
        if (errorList.isEmpty()) return
        Logger.d(TAG, "checkErrors: $errorList")
        generateErrorCodeType(errorList).also {
            mView.handleGraphQlError(ErrorCodesType.isPopupMessage(it), it)
        }
    }

    override fun getCurrentList(currentColumn: ColumnType): QmailColumnListModel? {
        return when (currentColumn) {
            ColumnType.INBOX -> mMessages[ColumnType.INBOX]
            ColumnType.UNREAD -> mMessages[ColumnType.UNREAD]
            ColumnType.OUTBOX -> mMessages[ColumnType.OUTBOX]
            ColumnType.ARCHIVED -> mMessages[ColumnType.ARCHIVED]
            // UNTYPED has no list of its own and falls back to the INBOX list.
            ColumnType.UNTYPED -> mMessages[ColumnType.INBOX]
        }
    }

}
