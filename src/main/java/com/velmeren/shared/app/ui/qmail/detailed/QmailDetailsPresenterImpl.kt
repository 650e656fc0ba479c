/*
 * Shows one mail on a detail screen: it loads the mail by id with a GraphQL query, maps it into a
 * ContentItem and passes it to the view. Once a mail is shown, an unread mail outside the outbox
 * starts a mark-as-read mutation, and the view is told when the server confirms it. GraphQL errors
 * go through checkErrors, and thrown errors go through onError. setViewInPresenter must run first,
 * because the callbacks read the lateinit view and folder. Every subscription is added to one
 * CompositeDisposable that onDestroy disposes.
 */
package com.velmeren.shared.app.ui.qmail.detailed

import android.content.ActivityNotFoundException
import android.content.Context

import com.velmeren.shared.app.base.toCrashlyticsAndLogout
import com.velmeren.shared.app.domain.ExpertDetailsUseCase
import com.velmeren.shared.app.model.qmailModels.ContentItem
import com.velmeren.shared.app.network.error_handling.ErrorCodesType
import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution
import com.velmeren.shared.app.network.gql.GqlHelper
import com.velmeren.shared.app.network.gql.ICustomApolloClient
import com.velmeren.shared.app.network.gql.qmail.ApolloQmailMutationsRepo
import com.velmeren.shared.app.network.gql.qmail.ApolloQmailQueriesRepo
import com.velmeren.shared.app.networking.VelmerenApiRepo
import com.velmeren.shared.app.ui.qmail.QmailBasePresenter
import com.velmeren.shared.app.ui.qmail.QmailMapper
import com.velmeren.shared.app.ui.qmail.detailed.QmailDetailsContract.QmailDetailsPresenter
import com.velmeren.shared.app.ui.qmail.detailed.QmailDetailsContract.QmailDetailsView
import com.velmeren.shared.app.ui.qmail.detailed.attachment_opener.FileDto
import com.velmeren.shared.app.ui.qmail.detailed.attachment_opener.FileOpener
import com.velmeren.shared.app.ui.qmail.list.ColumnType
import com.apollographql.apollo.api.Error
import com.common.android.utils.logging.Logger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class QmailDetailsPresenterImpl(private val mCustomApolloClient: ICustomApolloClient,
                                private val mGqlHelper: GqlHelper,
                                private val mApolloQmailMutationsRepo: ApolloQmailMutationsRepo,
                                private val mApolloQmailQueriesRepo: ApolloQmailQueriesRepo,
                                private val mQmailMapper: QmailMapper,
                                private val mFileOpener: FileOpener,
                                private val mVelmerenApiRepo: VelmerenApiRepo,
                                private val detailsUseCase: ExpertDetailsUseCase,
                                override var mErrorResolution: GeneralErrorsResolution?) : QmailBasePresenter(), QmailDetailsPresenter {

    /**
     * Lateinit, so any callback that runs before setViewInPresenter throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mView: QmailDetailsView
    /**
     * Once disposed, a CompositeDisposable disposes anything added to it straight away, so calls
     * made after onDestroy deliver nothing.
     */
    private val mDisposables = CompositeDisposable()
    private val TAG = QmailDetailsPresenterImpl::class.java.simpleName
    /**
     * Stored in upper case and passed to the mapper with each fetched mail.
     */
    private lateinit var mCurrentFolder: String
    /**
     * Set only after a successful fetch, so it stays null until one succeeds.
     */
    private var mCurrentContentItem: ContentItem? = null

    override fun onStart() {

    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onStop() {

    }

    override fun onDestroy() {
        mDisposables.dispose()
    }

    override fun setViewInPresenter(view: QmailDetailsView, folder: String) {
        mView = view
        // toUpperCase uses the device's default locale.
        this.mCurrentFolder = folder.toUpperCase()
    }

    override fun fetchMessageByIdFromServer(qmailId: String) {
        // Without a client, nothing is requested and the view gets no callback.
        if (mCustomApolloClient.apolloClient() == null) return

        mDisposables.add(
                mApolloQmailQueriesRepo.fetchQmailById(mCustomApolloClient.apolloClient()!!, mGqlHelper.getMandatorNo(),
                        mGqlHelper.getUserMemberNo(), qmailId.toLong())
                        .map {
                            // Errors are reported but the response still goes on, so a null
                            // qmailById makes the next map's !! throw, and onError also runs.
                            val errors = it.errors
                            if (errors != null && it.hasErrors()) {
                                checkErrors(errors)
                            }
                            return@map it
                        }
                        .map { mQmailMapper.mailByIdMap(mCurrentFolder, it.data?.qmailById!!) }
                        .subscribe({
                            onSuccessDetailedMailCall(it)
                        }, {
                            onError(it)
                        })
        )
    }

    override fun checkErrors(errorList: List<Error>) {
        // An empty list shows nothing.
        if (errorList.isEmpty()) return
        Logger.d(TAG, "checkErrors: $errorList")
        val code = generateErrorCodeType(errorList)
        // The view gets the derived code plus whether that code counts as a popup message.
        mView.handleGraphQlError(ErrorCodesType.isPopupMessage(code), code)
    }

    override fun getExpert(listingNo: Long) {
        // The listing number is sent as a string with a fixed 0. The work runs on the io scheduler
        // and the result arrives on the main thread.
        mDisposables.add(
                detailsUseCase.get(listingNo.toString(), 0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            mView.showExpertDetails(it)
                        }, {
                            // Failures skip the view and go to toCrashlyticsAndLogout.
                            it.toCrashlyticsAndLogout()
                        }
                    )
        )
    }

    private fun onSuccessDetailedMailCall(contentItem: ContentItem) {
        Logger.e(TAG, "onSuccessDetailedMailCall: $contentItem")
        // Unread mails outside the outbox are marked as read on open
        if (!contentItem.folder.equals(ColumnType.OUTBOX.folderName, true) && contentItem.read == false) {
            // Folder names match ignoring case, so "outbox" counts as OUTBOX. A null read flag
            // does not start the mutation, because only false does.
            markMailAsRead(contentItem)
        }
        // Stored after the mark-as-read request starts but before the view shows the mail.
        this.mCurrentContentItem = contentItem
        mView.showServerDetailsData(contentItem)
    }

    private fun markMailAsRead(contentItem: ContentItem) {
        if (mCustomApolloClient.apolloClient() == null) return
        // A missing or null id is sent as 0.
        mDisposables.add(
                mApolloQmailMutationsRepo.markAsRead(mCustomApolloClient.apolloClient()!!,
                        mGqlHelper.getMandatorNo(), mGqlHelper.getUserMemberNo(),
                        contentItem.id?.toLong() ?: 0L)
                        .map {
                            val errors = it.errors
                            if (errors != null && it.hasErrors()) {
                                checkErrors(errors)
                            }
                            return@map it
                        }
                        .subscribe({
                    val mark = it.data?.markAsRead?.read
                    // Only a confirmed true notifies the view, while false or null is silently
                    // ignored.
                    if (mark == true) {
                        mView.mailMarkedAsRead()
                    }
                },
                        {
                            onError(it)
                        })
        )
    }

    private fun onError(throwable: Throwable) {
        Logger.e(TAG, "ERROR: $throwable")
        // Thrown errors from the fetch and from mark-as-read both end up here.
        mView.onErrorShow(throwable)
    }


    override fun openSelectedAttachment(urlString: String, context: Context) {
        // Only the url is set on the DTO before it goes to the opener.
        var fileDto = FileDto()
        fileDto.url = urlString
        try {
            // Only ActivityNotFoundException is caught, so any other exception from the opener
            // reaches the caller.
            mFileOpener.open(context, fileDto)
        } catch (e: ActivityNotFoundException) {
            // No app can open the file, fall back to the web view
            e.printStackTrace()
            mView.openFileInWebView(urlString)

        }

    }
}
