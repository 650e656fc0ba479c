/*
 * Holds a price and a strikethrough price, both defaulting to 0.0, mapped from JSON by Gson names
 * and made Parcelable by hand.
 */
package com.velmeren.shared.app.model.expert.expertNewModels

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Price(
        @SerializedName("price")
        val price: Double = 0.0,
        @SerializedName("strikethroughPrice")
        val strikethroughPrice: Double = 0.0,
) : Parcelable {
    companion object {
        const val TAG = "Price"

        @JvmField
        val CREATOR: Parcelable.Creator<Price> = Creator()
    }

    override fun describeContents() = 0

    /**
     * Both doubles are written in constructor order, and the private constructor reads them back
     * in that order, so swapping either side would swap the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeDouble(price)
        writeDouble(strikethroughPrice)
    }

    class Creator : Parcelable.Creator<Price> {
        override fun createFromParcel(parcel: Parcel) = Price(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Price?>(size)
    }

    private constructor(parcel: Parcel) : this(parcel.readDouble(), parcel.readDouble())
}
