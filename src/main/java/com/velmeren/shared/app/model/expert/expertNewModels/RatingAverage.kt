/*
 * Holds two optional rating numbers that Gson fills from JSON, and lets them be passed as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must mirror each other: ratingRounded
 * comes first and ratingValue second, and each is an int flag followed by a double only when the
 * value is present.
 */
package com.velmeren.shared.app.model.expert.expertNewModels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RatingAverage(@field:SerializedName("ratingRounded")
                         val ratingRounded: Double? = null,
                         @field:SerializedName("ratingValue")
                         val ratingValue: Double? = null) : Parcelable {

    companion object {
        const val TAG = "RatingAverage"
        @JvmField
        val CREATOR: Parcelable.Creator<RatingAverage> = object : Parcelable.Creator<RatingAverage> {
            // Kotlin evaluates the arguments left to right, which keeps each flag read next to its
            // double. For example, the parcel values 1, 4.5, 0 give RatingAverage(4.5, null).
            override fun createFromParcel(source: Parcel): RatingAverage = RatingAverage(if (source.readInt() != 0) source.readDouble() else null, if (source.readInt() != 0) source.readDouble() else null)

            override fun newArray(size: Int): Array<out RatingAverage?> = arrayOfNulls<RatingAverage>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a presence flag (1 = present, 0 = null)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (ratingRounded != null) {
                writeInt(1)
                writeDouble(ratingRounded)
            } else {
                writeInt(0)
            }
            if (ratingValue != null) {
                writeInt(1)
                writeDouble(ratingValue)
            } else {
                writeInt(0)
            }
        }
    }
}
