/*
 * Holds one callback request's queue and listing numbers, bonus minutes, terminal number, message,
 * attempt count, queue position, time slots and validity bounds as Gson reads them. Every property
 * is nullable, so a key missing from the JSON leaves that property null.
 */
package com.velmeren.shared.app.model.call

import com.google.gson.annotations.SerializedName

data class CallbackDetails(

    @SerializedName("connectionQueueNo")
    val connectionQueueNo: String?,

    @SerializedName("listingNo")
    val listingNo: Int?,

    @SerializedName("memberBonusMinutes")
    val memberBonusMinutes: Int?,

    @SerializedName("memberTerminalNo")
    val memberTerminalNo: Int?,

    @SerializedName("messageForExpert")
    val messageForExpert: String?,

    @SerializedName("numberOfAttempt")
    val numberOfAttempt: Int?,

    @SerializedName("positionInQueue")
    val positionInQueue: Int?,

    @SerializedName("timeSlots")
    val timeSlots: List<TimeSlot>?,

    @SerializedName("validFrom")
    val validFrom: Long?,

    @SerializedName("validTo")
    val validTo: Long?
)
