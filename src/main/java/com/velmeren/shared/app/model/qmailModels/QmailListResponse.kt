/*
 * Gson maps a paged list reply onto these nullable fields, each null when its key is absent.
 * content holds the ContentItem entries, and the remaining fields carry the paging counts and the
 * first and last flags.
 */
package com.velmeren.shared.app.model.qmailModels

import com.google.gson.annotations.SerializedName

data class QmailListResponse(
    @SerializedName("content")
    var content: List<ContentItem>? = null,
    @SerializedName("totalPages")
    var totalPages: Int? = null,
    @SerializedName("totalElements")
    var totalElements: Int? = null,
    @SerializedName("size")
    var size: Int? = null,
    @SerializedName("number")
    var number: Int? = null,
    @SerializedName("numberOfElements")
    var numberOfElements: Int? = null,
    @SerializedName("last")
    var last: Boolean? = null,
    @SerializedName("first")
    var first: Boolean? = null,
    @SerializedName("sort")
    val sort: String? = null,
    ) {
    /**
     * Declared in the class body, so the data-class equals, hashCode, copy and toString ignore it.
     */
    var qmailListResponse: QmailListResponse? = null

}
