/*
 * Wraps the JSON key expertListing as an optional ContentItemForDetails.
 */
package com.velmeren.shared.app.model.expert.expertNewModels.expertDetails

import com.google.gson.annotations.SerializedName

data class ExpertListing(@field:SerializedName("expertListing")
                         val contentForDetails: ContentItemForDetails?=null)
