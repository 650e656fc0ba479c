/*
 * Pairs the converted queue data with Apollo errors, and both are null unless supplied.
 */
package com.velmeren.shared.app.model.call

import com.apollographql.apollo.api.Error
import com.google.gson.annotations.SerializedName

data class ConnectionQueueResponse(
    @SerializedName("data")
    val data: DataConnectionQueue? = null,
    @SerializedName("errors")
    val errors: List<Error>? = null
)
