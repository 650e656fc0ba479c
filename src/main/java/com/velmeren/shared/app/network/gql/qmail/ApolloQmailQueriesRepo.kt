/*
 * Runs the read-side qmail GraphQL queries: mail count, a filtered and paged mail list, a single
 * mail by ID, members and categories. Each method turns its arguments into a generated query
 * object. Optional arguments are wrapped with fromNullable, and required ones are passed as they
 * are. The query is issued on a caller-supplied ApolloClient and returned as an Observable of the
 * raw Response. Work runs on the IO scheduler and results arrive on the Android main thread, so
 * subscribers can update UI directly. There is no shared state between calls, and nothing is sent
 * until a subscriber attaches.
 */
package com.velmeren.shared.app.network.gql.qmail

import com.velmeren.shared.app.VelmerenCategoryQuery
import com.velmeren.shared.app.MembersQuery
import com.velmeren.shared.app.QmailByIdQuery
import com.velmeren.shared.app.QmailsCountQuery
import com.velmeren.shared.app.QmailsListQuery
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input.Companion.fromNullable
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * Keeps no client or cache of its own; every query depends only on its arguments.
 */
class ApolloQmailQueriesRepo {

    val TAG = ApolloQmailQueriesRepo::class.java.simpleName

    fun fetchQmailCount(
        apolloClient: ApolloClient,
        mandatorNo: Int,
        memberNo: Long
    ): Observable<Response<QmailsCountQuery.Data>> {
        // The count is scoped only by mandatorNo and memberNo; it takes no folder or read filter.
        return Rx2Apollo.from(
            apolloClient.query(
                QmailsCountQuery(
                mandatorNo,
                memberNo
            )))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {

            }
    }

    /**
     * The folder is uppercased with Locale.ROOT, so "inbox" becomes "INBOX" under
     * any device locale. Null search, read, page or size values
     * pass through fromNullable as null variables.
     */
    fun fetchQmails(
        apolloClient: ApolloClient,
        mandatorNo: Int,
        memberNo: Long,
        folder: String,
        search: String? = null,
        read: Boolean? = null,
        page: Int? = null,
        size: Int? = null
    ): Observable<Response<QmailsListQuery.Data>> {
        // Here doOnError sits before observeOn, unlike in the other methods. Any handler placed in
        // it would therefore run on the thread that emits the error, not on the main thread. The
        // folder argument must be non-null, because toUpperCase is called on it directly.
        return Rx2Apollo.from(
            apolloClient.query(
                QmailsListQuery(
                    mandatorNo,
                    memberNo,
                    folder.toUpperCase(Locale.ROOT),
                    fromNullable(search),
                    fromNullable(read),
                    fromNullable(page),
                    fromNullable(size)
                )
            ))
            .subscribeOn(Schedulers.io())
            .doOnError {

            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchQmailById(
        apolloClient: ApolloClient,
        mandatorNo: Int,
        memberNo: Long,
        qmailId: Long
    ): Observable<Response<QmailByIdQuery.Data>> {
        // Looks up one mail by qmailId, within the same mandatorNo and memberNo scope that the
        // list and count queries use.
        return Rx2Apollo.from(
            apolloClient.query(
                QmailByIdQuery(
                mandatorNo,
                memberNo,
                qmailId
            )))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {

            }
    }

    fun fetchMembers(
        apolloClient: ApolloClient,
        mandatorNo: Int,
        memberNoFilter: List<Int>? = null,
        memberId: String,
        page: Int,
        size: Int? = null
    ): Observable<Response<MembersQuery.Data>> {
        // memberId is a non-null String, yet it is wrapped with fromNullable, so it is always sent
        // as a present value. page is required and passed as a plain Int. A null memberNoFilter or
        // size goes out as a null variable.
        return Rx2Apollo.from(
            apolloClient.query(
                MembersQuery(
                    mandatorNo,
                    fromNullable(memberNoFilter),
                    fromNullable(memberId),
                    page,
                    fromNullable(size)
                )
            ))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {

            }
    }

    fun fetchCategoryRequest(
        apolloClient: ApolloClient,
        mandatorNo: Int,
        page: Int,
        size: Int
    ): Observable<Response<VelmerenCategoryQuery.Data>> {
        // Unlike fetchQmails, every paging argument here is required. Page and size are passed to
        // the query unchanged, with no default or check.
        return Rx2Apollo.from(
            apolloClient.query(
                VelmerenCategoryQuery(
                    mandatorNo,
                    page,
                    size
                )
            ))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {

            }
    }
}
