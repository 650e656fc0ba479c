/*
 * Holds four non-null strings that Gson writes and reads under JSON keys with the same names as
 * the properties.
 */
package com.velmeren.shared.app.model.call

import com.google.gson.annotations.SerializedName

data class AdvisorPhoneCallCommand(
        @SerializedName("listingNumber") val listingNumber: String,
        @SerializedName("productTypeParentGroup") val productTypeParentGroup: String,
        @SerializedName("phoneNumber") val phoneNumber: String,
        @SerializedName("connectionPackageNo") val connectionPackageNo: String
)
