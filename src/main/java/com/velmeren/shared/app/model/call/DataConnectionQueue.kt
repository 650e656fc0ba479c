/*
 * Wraps the connectionQueue JSON list of CallbackDetails; its Kotlin default is an empty list.
 */
package com.velmeren.shared.app.model.call

import com.google.gson.annotations.SerializedName

data class DataConnectionQueue(
    @SerializedName("connectionQueue")
    val connectionQueue: List<CallbackDetails> = listOf()
)
