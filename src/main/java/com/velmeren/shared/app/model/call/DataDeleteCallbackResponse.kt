/*
 * Data payload whose deleteCallbackRequest flag may be true, false or null.
 */
package com.velmeren.shared.app.model.call

import com.google.gson.annotations.SerializedName

data class DataDeleteCallbackResponse(
    @SerializedName("deleteCallbackRequest")
    val deleteCallbackRequest: Boolean?
)
