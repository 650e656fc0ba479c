/*
 * Implements callback handling across three sources: time-slot reads go to the queries repo,
 * create/edit/delete go to the mutations repo, and the full callback list comes from the REST
 * repo. For every timeslot method, the repo stream is narrowed with singleOrError and then
 * converted with the shared gson by a response-specific mapper. This gives each caller one
 * response object or one error.
 */
package com.velmeren.shared.app.domain

import com.velmeren.shared.app.model.ILocalUser
import com.velmeren.shared.app.model.call.ConnectionQueueResponse
import com.velmeren.shared.app.model.call.CreateCallbackResponse
import com.velmeren.shared.app.model.call.DeleteCallbackResponse
import com.velmeren.shared.app.model.call.mapCreateResponse
import com.velmeren.shared.app.model.call.mapDeleteResponse
import com.velmeren.shared.app.model.call.mapEditResponse
import com.velmeren.shared.app.model.call.mapFetchConnectionsResponse
import com.velmeren.shared.app.model.expert.ExpertCallback
import com.velmeren.shared.app.network.gql.timeslots.TimeslotsProviderMutationsRepo
import com.velmeren.shared.app.network.gql.timeslots.TimeslotsProviderQueriesRepo
import com.velmeren.shared.app.networking.IVelmerenApiRepo
import com.velmeren.shared.app.type.CreateCallbackCommand
import com.velmeren.shared.app.type.EditCallbackCommand
import com.google.gson.Gson

import io.reactivex.Single

class CallbackAdvisorUseCaseImpl(
    private val timeslotsQueriesRepo: TimeslotsProviderQueriesRepo,
    private val timeslotsMutationsRepo: TimeslotsProviderMutationsRepo,
    private val velmerenApiRepo: IVelmerenApiRepo,
    private val gson: Gson,
    override val localUser: ILocalUser
) : BaseUseCase(), CallbackAdvisorUseCase {
    /**
     * singleOrError comes before map, so an empty or multi-item repo stream errors without
     * reaching mapFetchConnectionsResponse.
     */
    override fun fetchTimeSlotsByExpert(
        mandatorNo: Int,
        expertNo: Long
    ): Single<ConnectionQueueResponse> =
        timeslotsQueriesRepo.timslotsConnectionQueue(mandatorNo, expertNo).singleOrError()
            .map { it.mapFetchConnectionsResponse(gson) }

    override fun createCallbackRequest(
        mandatorNo: Int,
        command: CreateCallbackCommand
    ): Single<CreateCallbackResponse> =
        timeslotsMutationsRepo.createCallbackRequest(mandatorNo, command).singleOrError()
            .map { it.mapCreateResponse(gson) }

    /**
     * The edit result goes through mapEditResponse but is typed as CreateCallbackResponse, so
     * callers of create and edit handle the same model.
     */
    override fun editCallbackRequest(
        mandatorNo: Int,
        connectionQueueNo: Long,
        command: EditCallbackCommand
    ): Single<CreateCallbackResponse> =
        timeslotsMutationsRepo.editCallbackRequest(
            mandatorNo,
            connectionQueueNo,
            command
        ).singleOrError().map { it.mapEditResponse(gson) }

    /**
     * Deletion only needs the mandator and the connectionQueueNo of the request.
     */
    override fun deleteCallbackRequest(
        mandatorNo: Int,
        connectionQueueNo: Long
    ): Single<DeleteCallbackResponse> =
        timeslotsMutationsRepo.deleteCallbackRequest(mandatorNo, connectionQueueNo).singleOrError()
            .map { it.mapDeleteResponse(gson) }

    /**
     * The REST repo's Single is returned as is, with no singleOrError narrowing or gson mapping.
     */
    override fun fetchAllCallbacks(): Single<List<ExpertCallback>> = velmerenApiRepo.getCallbackListRx2()
}
