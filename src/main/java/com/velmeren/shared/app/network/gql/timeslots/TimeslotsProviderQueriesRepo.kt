/*
 * Declares the read side of the timeslot GraphQL access: fetching the connection queue for a
 * mandator and expert.
 */
package com.velmeren.shared.app.network.gql.timeslots

import com.velmeren.shared.app.ConnectionQueueQuery
import com.apollographql.apollo.api.Response
import io.reactivex.Observable

interface TimeslotsProviderQueriesRepo {

    fun timslotsConnectionQueue(
        mandatorNo: Int,
        expertNo: Long
    ): Observable<Response<ConnectionQueueQuery.Data>>
}
