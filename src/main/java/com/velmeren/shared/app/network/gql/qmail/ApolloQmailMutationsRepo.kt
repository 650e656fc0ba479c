/*
 * Sends the qmail GraphQL mutations through an ApolloClient that the caller passes in: create,
 * delete one, delete many and mark as read. Each method builds a generated mutation from its
 * arguments and wraps the Apollo call in an RxJava 2 Observable with Rx2Apollo. The request runs
 * on the IO scheduler, and its Response is delivered on the Android main thread. The class keeps
 * no shared state, so the calls need no particular order. Each request starts only when its
 * Observable is subscribed.
 */
package com.velmeren.shared.app.network.gql.qmail

import com.velmeren.shared.app.CreateNewQmailMutation
import com.velmeren.shared.app.DeleteAllQmailsByIdMutation
import com.velmeren.shared.app.DeleteQmailMutation
import com.velmeren.shared.app.MarkAsReadMutation
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input.Companion.fromNullable
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Each method takes the ApolloClient as an argument instead of storing it, so one instance can
 * serve any client.
 */
class ApolloQmailMutationsRepo {

    val TAG = ApolloQmailMutationsRepo::class.java.simpleName

    fun createMail(
        apolloClient: ApolloClient,
        mandatorNo: Int,
        memberNo: Long,
        content: String? = null,
        price: Float? = null,
        subject: String? = null,
        toMemberNo: Long
    ): Observable<Response<CreateNewQmailMutation.Data>> {
        // The Float price is widened to Double, so the variable carries the float's binary value.
        // For example, 0.1f goes out as 0.10000000149011612. A null content, price or subject is
        // passed to fromNullable and sent as a null variable.
        val mutation = CreateNewQmailMutation(
            mandatorNo,
            memberNo,
            fromNullable(content),
            fromNullable(price?.toDouble()),
            fromNullable(subject),
            toMemberNo
        )

        // GraphQL-level errors reach the subscriber inside the Response through onNext, so callers
        // must inspect the Response. Transport failures arrive as onError on the main thread.
        return Rx2Apollo.from(apolloClient.mutate(mutation))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {

            }
    }

    /**
     * The mutation is built from exactly the three identifiers passed in, with no optional fields.
     */
    fun deleteMail(
        apolloClient: ApolloClient,
        mandatorNo: Int,
        memberNo: Long,
        qmailId: Long
    ): Observable<Response<DeleteQmailMutation.Data>> {
        return Rx2Apollo.from(
            apolloClient.mutate(DeleteQmailMutation(
                mandatorNo,
                memberNo,
                qmailId
            )))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {

            }
    }

    fun deleteAllMails(
        apolloClient: ApolloClient,
        mandatorNo: Int,
        memberNo: Long,
        qmailIds: List<Long>
    ): Observable<Response<DeleteAllQmailsByIdMutation.Data>> {
        // The ID list is non-null here, yet it is still wrapped with fromNullable. An empty list
        // is sent as an empty list, not as a null variable.
        return Rx2Apollo.from(
            apolloClient.mutate(
                DeleteAllQmailsByIdMutation(
                    mandatorNo,
                    memberNo,
                    fromNullable(qmailIds)
                )
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {

            }
    }

    fun markAsRead(
        apolloClient: ApolloClient,
        mandatorNo: Int,
        memberNo: Long,
        qmailId: Long
    ): Observable<Response<MarkAsReadMutation.Data>> {
        // Takes the same three identifiers as deleteMail; only the generated mutation type and its
        // result data differ.
        return Rx2Apollo.from(
            apolloClient.mutate(
                MarkAsReadMutation(
                    mandatorNo,
                    memberNo,
                    qmailId
                )
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {

            }
    }
}
