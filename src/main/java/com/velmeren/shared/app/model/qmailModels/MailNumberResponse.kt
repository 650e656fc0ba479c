/*
 * Holds a qmails count, an error code and a description, each null when its key is absent.
 */
package com.velmeren.shared.app.model.qmailModels

import com.google.gson.annotations.SerializedName

data class MailNumberResponse (
    @SerializedName("qmails")
    val qmails: Int? = null,
    @SerializedName("errorCode")
    val errorCode: Int? = null,
    @SerializedName("description")
    val description: String? = null
)
