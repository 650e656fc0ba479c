/*
 * Groups an average, rating buckets, a rating count and nested reviews, parsed by Gson and
 * flattened into a Parcel. Each field is written as a 0/1 presence flag followed, when 1, by its
 * content. Nested objects use their own writeToParcel and CREATOR for that content. The Parcel
 * constructor reads the fields in the same order, so reordering either side corrupts every later
 * field.
 */
package com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail

import android.os.Parcel
import android.os.Parcelable

import com.velmeren.shared.app.model.expert.expertNewModels.RatingAverage
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Rating(
    @SerializedName("ratingAverage")
    val ratingAverage: RatingAverage? = null,
    @SerializedName("ratingBuckets")
    val ratingBuckets: List<RatingBucket>? = emptyList(),
    @SerializedName("ratingCount")
    val ratingCount: Int? = null,
    @SerializedName("reviews")
    val reviews: Reviews? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { RatingAverage.CREATOR.createFromParcel(parcel) },
        parcel.takeIf { it.readInt() != 0 }?.run {
            val count = this.readInt()
            ArrayList<RatingBucket>(count).apply {
                repeat(count) {
                    add(RatingBucket.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { Reviews.CREATOR.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (ratingAverage != null) 1 else 0)
        ratingAverage?.writeToParcel(parcel, 0)

        parcel.writeInt(if (ratingBuckets != null) 1 else 0)
        // An empty but non-null list still writes flag 1 and count 0, so it comes back as an empty
        // list rather than null.
        parcel.takeIf { ratingBuckets != null }?.run {
            this.writeInt(ratingBuckets?.size ?: 0)
            ratingBuckets?.forEach {
                it.writeToParcel(this, 0)
            }
        }

        parcel.writeInt(if (ratingCount != null) 1 else 0)
        ratingCount?.let {
            parcel.writeInt(ratingCount)
        }

        parcel.writeInt(if (reviews != null) 1 else 0)
        reviews?.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Rating> {
        override fun createFromParcel(parcel: Parcel): Rating {
            return Rating(parcel)
        }

        override fun newArray(size: Int): Array<Rating?> {
            return arrayOfNulls(size)
        }
    }
}
