/*
 * Data payload holding the createCallbackRequest result as nullable CallbackDetails.
 */
package com.velmeren.shared.app.model.call

import com.google.gson.annotations.SerializedName

data class DataCreateCallbackResponse(
    @SerializedName("createCallbackRequest")
    val createCallbackRequest: CallbackDetails?
)
