/*
 * Pairs a rating value with how many ratings had it, both optional. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RatingBucket(
    @SerializedName("ratingCount")
    val ratingCount: Int? = null,
    @SerializedName("ratingValue")
    val ratingValue: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable int becomes a flag followed by its value. A bucket with count 4 and a null
        // value writes 1, 4, 0 and reads back the same.
        parcel.writeInt(if (ratingCount != null) 1 else 0)
        ratingCount?.let {
            parcel.writeInt(ratingCount)
        }

        parcel.writeInt(if (ratingValue != null) 1 else 0)
        ratingValue?.let {
            parcel.writeInt(ratingValue)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RatingBucket> {
        override fun createFromParcel(parcel: Parcel): RatingBucket {
            return RatingBucket(parcel)
        }

        override fun newArray(size: Int): Array<RatingBucket?> {
            return arrayOfNulls(size)
        }
    }
}
