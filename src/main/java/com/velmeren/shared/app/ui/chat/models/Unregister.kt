/*
 * Carries chat and participant identifiers plus a timestamp and time zone, all as strings mapped
 * to JSON keys for Gson, and parcels them so they can be passed between Android components.
 */
package com.velmeren.shared.app.ui.chat.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Unregister(
    @SerializedName("chatId")
    var chatId: String,
    @SerializedName("participantId")
    val participantId: String,
    @SerializedName("timestampUTC")
    val timestampUTC: String,
    @SerializedName("timezone")
    val timezone: String
) : Parcelable {
    /**
     * Fields are read back in exactly the order writeToParcel writes them; a null string in the
     * parcel makes the cast throw.
     */
    constructor(source: Parcel) : this(
        source.readString() as String,
        source.readString() as String,
        source.readString() as String,
        source.readString() as String
    )

    override fun describeContents() = 0

    /**
     * The order of these writes defines the parcel layout.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(chatId)
        dest.writeString(participantId)
        dest.writeString(timestampUTC)
        dest.writeString(timezone)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Unregister> = object : Parcelable.Creator<Unregister> {
            override fun createFromParcel(source: Parcel): Unregister = Unregister(source)
            override fun newArray(size: Int): Array<Unregister?> = arrayOfNulls(size)
        }
    }
}
