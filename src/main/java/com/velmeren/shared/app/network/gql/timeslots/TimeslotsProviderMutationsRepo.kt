/*
 * Declares the write side of the timeslot GraphQL access: creating, editing and deleting callback
 * requests. Each returns an Observable of the raw Apollo response, so callers see both the data
 * and any GraphQL errors.
 */
package com.velmeren.shared.app.network.gql.timeslots

import com.velmeren.shared.app.CreateCallbackRequestMutation
import com.velmeren.shared.app.DeleteCallbackRequestMutation
import com.velmeren.shared.app.EditCallbackRequestMutation
import com.velmeren.shared.app.type.CreateCallbackCommand
import com.velmeren.shared.app.type.EditCallbackCommand
import com.apollographql.apollo.api.Response
import io.reactivex.Observable

interface TimeslotsProviderMutationsRepo {

    fun createCallbackRequest(
        mandatorNo: Int,
        command: CreateCallbackCommand): Observable<Response<CreateCallbackRequestMutation.Data>>

    /**
     * Unlike creation, edit and delete take a connectionQueueNo alongside mandatorNo, and pass
     * both unchanged into the generated mutation.
     */
    fun editCallbackRequest(
        mandatorNo: Int,
        connectionQueueNo: Long,
        command: EditCallbackCommand): Observable<Response<EditCallbackRequestMutation.Data>>

    fun deleteCallbackRequest(
        mandatorNo: Int,
        connectionQueueNo: Long): Observable<Response<DeleteCallbackRequestMutation.Data>>
}
