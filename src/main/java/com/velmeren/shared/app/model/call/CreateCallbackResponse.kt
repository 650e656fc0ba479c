/*
 * Holds a GraphQL-style create reply read through Gson: a nullable data payload and a nullable
 * list of Apollo errors.
 */
package com.velmeren.shared.app.model.call

import com.apollographql.apollo.api.Error
import com.google.gson.annotations.SerializedName

data class CreateCallbackResponse(
    @SerializedName("data")
    val data: DataCreateCallbackResponse? = null,
    @SerializedName("errors")
    val errors: List<Error>? = null
)
