/*
 * Contract for managing callbacks with experts: reading an expert's time slots, creating, editing
 * and deleting a callback request, and listing every callback. Each result is a single RxJava 2
 * value.
 */
package com.velmeren.shared.app.domain

import com.velmeren.shared.app.model.call.ConnectionQueueResponse
import com.velmeren.shared.app.model.call.CreateCallbackResponse
import com.velmeren.shared.app.model.call.DeleteCallbackResponse
import com.velmeren.shared.app.model.expert.ExpertCallback
import com.velmeren.shared.app.type.CreateCallbackCommand
import com.velmeren.shared.app.type.EditCallbackCommand

import io.reactivex.Single

interface CallbackAdvisorUseCase {
    /**
     * Time slots are looked up per expert within one mandator.
     */
    fun fetchTimeSlotsByExpert(mandatorNo: Int, expertNo: Long): Single<ConnectionQueueResponse>
    fun createCallbackRequest(
        mandatorNo: Int,
        command: CreateCallbackCommand
    ): Single<CreateCallbackResponse>

    /**
     * An existing request is identified by connectionQueueNo. Its result uses the same model as
     * createCallbackRequest.
     */
    fun editCallbackRequest(
        mandatorNo: Int,
        connectionQueueNo: Long,
        command: EditCallbackCommand
    ): Single<CreateCallbackResponse>

    fun deleteCallbackRequest(
        mandatorNo: Int,
        connectionQueueNo: Long
    ): Single<DeleteCallbackResponse>

    /**
     * Takes no mandator or expert, unlike every other method here.
     */
    fun fetchAllCallbacks(): Single<List<ExpertCallback>>
}
