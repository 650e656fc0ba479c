/*
 * Pairs two nullable Long bounds read from the validFrom and validTo JSON fields.
 */
package com.velmeren.shared.app.model.call

import com.google.gson.annotations.SerializedName

data class TimeSlot(
    @SerializedName("validFrom")
    val validFrom: Long?,
    @SerializedName("validTo")
    val validTo: Long?
)
