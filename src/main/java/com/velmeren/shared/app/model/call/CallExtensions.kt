/*
 * Converts Apollo GraphQL results into the app's own response classes by a Gson round trip: each
 * payload is written to JSON and parsed back, so the SerializedName keys in the target class must
 * match the generated field names. Four mappers wrap the converted data together with the
 * Response's errors list. mapGqlModelToInternalModel takes Data directly and returns only the
 * converted callAdvisor object. The create and edit mappers share one result type.
 */
package com.velmeren.shared.app.model.call

import com.velmeren.shared.app.CallAdvisorMutation
import com.velmeren.shared.app.ConnectionQueueQuery
import com.velmeren.shared.app.CreateCallbackRequestMutation
import com.velmeren.shared.app.DeleteCallbackRequestMutation
import com.velmeren.shared.app.EditCallbackRequestMutation
import com.apollographql.apollo.api.Response
import com.google.gson.Gson

fun Response<ConnectionQueueQuery.Data>.mapFetchConnectionsResponse(gson: Gson): ConnectionQueueResponse {
    this.run {
        // When data is null, toJson gives the JSON literal null and fromJson returns null, so the
        // result then carries only the errors.
        return ConnectionQueueResponse(
            gson.fromJson(gson.toJson(this.data), DataConnectionQueue::class.java),
            this.errors
        )
    }
}

fun CallAdvisorMutation.Data.mapGqlModelToInternalModel(gson: Gson): AdvisorPhoneCallResponse {
    this.run {
        return gson.fromJson(gson.toJson(this.callAdvisor), AdvisorPhoneCallResponse::class.java)
    }
}

fun Response<CreateCallbackRequestMutation.Data>.mapCreateResponse(gson: Gson): CreateCallbackResponse {
    this.run {
        return CreateCallbackResponse(
            data = gson.fromJson(gson.toJson(this.data), DataCreateCallbackResponse::class.java),
            errors = this.errors
        )
    }
}

fun Response<EditCallbackRequestMutation.Data>.mapEditResponse(gson: Gson): CreateCallbackResponse {
    this.run {
        return CreateCallbackResponse(
            data = gson.fromJson(gson.toJson(this.data), DataCreateCallbackResponse::class.java),
            errors = this.errors
        )
    }
}

fun Response<DeleteCallbackRequestMutation.Data>.mapDeleteResponse(gson: Gson): DeleteCallbackResponse {
    this.run {
        return DeleteCallbackResponse(
            data = gson.fromJson(gson.toJson(this.data), DataDeleteCallbackResponse::class.java),
            errors = this.errors
        )
    }
}
