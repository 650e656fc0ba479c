/*
 * Gson reads the JSON key apiToken into graphQlToken, leaving it null when absent.
 */
package com.velmeren.shared.app.model.qmailModels

import com.google.gson.annotations.SerializedName

data class GraphQlTokenResponse(
    @SerializedName("apiToken")
    val graphQlToken: String? = null
)
