/*
 * Creates and sends a mail over Apollo GraphQL, reporting the result or any error to the view. A
 * receiver that is not all digits is first looked up with a members search, and the first match's
 * number is used. Both requests are RxJava chains held in one CompositeDisposable, which onDestroy
 * disposes. setViewInPresenter must run before any response arrives, because every callback reads
 * mView. GraphQL errors are passed to the view through checkErrors inside map, before the
 * subscriber sees the response.
 */
package com.velmeren.shared.app.ui.qmail.create

import android.content.Context
import android.net.Uri
import com.velmeren.shared.app.CreateNewQmailMutation
import com.velmeren.shared.app.MembersQuery
import com.velmeren.shared.app.model.qmailModels.CreateUpdateMailRequest
import com.velmeren.shared.app.network.error_handling.ErrorCodesType
import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution
import com.velmeren.shared.app.network.gql.GqlHelper
import com.velmeren.shared.app.network.gql.ICustomApolloClient
import com.velmeren.shared.app.network.gql.qmail.ApolloQmailMutationsRepo
import com.velmeren.shared.app.network.gql.qmail.ApolloQmailQueriesRepo
import com.velmeren.shared.app.ui.qmail.QmailBasePresenter
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Response
import com.common.android.utils.logging.Logger
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class QmailCreatePresenterImpl(
    private val mCustomApolloClient: ICustomApolloClient,
    private val mApolloQmailMutationsRepo: ApolloQmailMutationsRepo,
    private val mApolloQmailQueriesRepo: ApolloQmailQueriesRepo,
    private val mGqlHelper: GqlHelper,
    mErrorResolution: GeneralErrorsResolution?,
) : QmailBasePresenter(),
    QmailCreateContract.Presenter {

    override var mErrorResolution: GeneralErrorsResolution? = mErrorResolution
    private val TAG: String = QmailCreatePresenterImpl::class.java.simpleName
    private val mDisposables: CompositeDisposable = CompositeDisposable()
    /**
     * Reading this before setViewInPresenter throws UninitializedPropertyAccessException.
     */
    private lateinit var mView: QmailCreateContract.View

    override fun onStart() {}

    override fun onDestroy() {
        // Cancels requests still in flight so no callback reaches the view afterwards; a disposed
        // CompositeDisposable also disposes anything added later.
        mDisposables.dispose()
    }

    override fun onStop() {}

    override fun onResume() {}
    override fun onPause() {}

    override fun setViewInPresenter(view: QmailCreateContract.View) {
        mView = view
    }

    /**
     * Create mail
     * @param createUpdateMailRequest -> receiverMemberNo is either a member number or a value
     * used to look up the member first
     *
     * content -> subject -> price
     */
    override fun createMail(createUpdateMailRequest: CreateUpdateMailRequest) {
        // With no client nothing is sent and the view gets no callback.
        if (mCustomApolloClient.apolloClient() == null)
            return

        //If receiverMemberNo is not numeric, try to find the member No first
        if (createUpdateMailRequest.receiverMemberNo!!.matches("^[0-9]*$".toRegex()))
            requestCreateMail(createUpdateMailRequest)
        else {
            mDisposables.add(
                mApolloQmailQueriesRepo.fetchMembers(
                    mCustomApolloClient.apolloClient()!!,
                    mGqlHelper.getMandatorNo(),
                    null,
                    createUpdateMailRequest.receiverMemberNo ?: "",
                    0,
                    100
                )
                    .map { response ->
                        response.apply {
                            if (errors != null && hasErrors())
                                checkErrors(errors!!)
                        }
                    }
                    .subscribe(
                        { response: Response<MembersQuery.Data> ->
                            Logger.d(TAG, "fetchMembers Response: ${response.data}")
                            // An empty or missing member list ends the flow silently, with neither
                            // success nor error reaching the view.
                            if (response.data?.members?.isNotEmpty() == true) {
                                // Mutates the caller's request object in place, replacing the
                                // search text with the found member number.
                                createUpdateMailRequest.receiverMemberNo =
                                    response.data?.members?.first()?.memberNo
                                requestCreateMail(createUpdateMailRequest)
                            }
                        }
                    ) { e: Throwable -> onError(e) }
            )
        }
    }

    private fun requestCreateMail(createUpdateMailRequest: CreateUpdateMailRequest) {
        if (mCustomApolloClient.apolloClient() == null)
            return
        // The receiver is converted when the arguments are built: null or "" becomes 0, and
        // anything else goes through toLong. toLong throws for non-digits or values beyond Long
        // range, such as a 20-digit number.
        mDisposables.add(
            mApolloQmailMutationsRepo.createMail(
                mCustomApolloClient.apolloClient()!!,
                mGqlHelper.getMandatorNo(),
                mGqlHelper.getUserMemberNo(),
                createUpdateMailRequest.content,
                createUpdateMailRequest.price,
                createUpdateMailRequest.subject,
                (
                        if (createUpdateMailRequest.receiverMemberNo == null || createUpdateMailRequest.receiverMemberNo == "") 0
                        else createUpdateMailRequest.receiverMemberNo!!.toLong())
            )
                .map { response ->
                    response.apply {
                        // Reports the errors but still passes the response downstream; the
                        // subscriber's hasErrors check then blocks the success path.
                        if (errors != null && hasErrors())
                            checkErrors(errors!!)
                    }
                }
                .subscribe(
                    { response: Response<CreateNewQmailMutation.Data> ->
                        Logger.d(TAG, "createMail Response: ${response.data}")
                        if (!response.hasErrors())
                            // Success assumes data is present whenever there are no errors.
                            onSuccessSendMail(response.data!!)
                    }
                ) { e: Throwable -> onError(e) }
        )
    }

    private fun onSuccessSendMail(createUpdateMailResponse: CreateNewQmailMutation.Data) {
        mView.mailIsSuccessfullyCreatedAndSent(createUpdateMailResponse)
    }

    private fun onError(throwable: Throwable) {
        Logger.e(TAG, "ERROR: $throwable")
        mView.onErrorShow(throwable)
    }

    override fun getFileResolverObservable(
        uri: Uri,
        context: Context
    ): Observable<Map<String, String>> {
        // The content query runs on the io scheduler; callers must switch threads themselves
        // before touching UI.
        return Observable.just(uri).subscribeOn(Schedulers.io()).map {
            val map: MutableMap<String, String> = mutableMapOf()
            // These are the OpenableColumns display-name and size columns. Index 0, the display
            // name, is stored under "path", and the size is stored as a string under "size".
            val projection = arrayOf("_display_name", "_size")
            val returnCursor = context.contentResolver.query(uri, projection, null, null, null)
            // use closes the cursor on every path. A null cursor makes metaCursor!! throw, so the
            // observable errors, and an empty cursor yields an empty map.
            returnCursor.use { metaCursor ->
                if (metaCursor!!.moveToFirst()) {
                    map["path"] = metaCursor.getString(0)
                    map["size"] = metaCursor.getString(1)
                }
            }
            map
        }
    }

    override fun checkErrors(errorList: List<Error>) {
        // An empty list reports nothing to the view.
        if (errorList.isEmpty())
            return
        val type = generateErrorCodeType(errorList)
        // The popup flag is derived from the same error type that is passed along.
        mView.handleGraphQlError(ErrorCodesType.isPopupMessage(type), type)
    }
}
