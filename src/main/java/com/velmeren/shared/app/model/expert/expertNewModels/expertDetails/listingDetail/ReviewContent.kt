/*
 * Holds one review: comment text, timestamp, display name, rounded rating and subject, parsed by
 * Gson and carried in Parcels. Strings go straight through writeString and readString, which keep
 * null. The nullable Long and Int need explicit presence flags, and the read order must mirror the
 * write order.
 */
package com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ReviewContent(
    @SerializedName("comment")
    val comment: String? = null,
    @SerializedName("date")
    val date: Long? = null,
    @SerializedName("displayName")
    val displayName: String? = null,
    @SerializedName("ratingRounded")
    val ratingRounded: Int? = null,
    @SerializedName("subject")
    val subject: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            parcel.readLong()
        },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            parcel.readInt()
        },
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(comment)
        // The date uses a 0/1 int flag and then a long, so a null date costs one int and a present
        // date costs one int plus one long.
        parcel.writeInt(if (date != null) 1 else 0)
        date?.let {
            parcel.writeLong(date)
        }
        parcel.writeString(displayName)
        parcel.writeInt(if (ratingRounded != null) 1 else 0)
        ratingRounded?.let {
            parcel.writeInt(ratingRounded)
        }
        parcel.writeString(subject)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReviewContent> {
        override fun createFromParcel(parcel: Parcel): ReviewContent {
            return ReviewContent(parcel)
        }

        override fun newArray(size: Int): Array<ReviewContent?> {
            return arrayOfNulls(size)
        }
    }
}
