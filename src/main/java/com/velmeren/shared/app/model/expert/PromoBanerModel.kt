/*
 * Holds a promo banner's title, description and image Int, and makes it Parcelable by hand.
 * writeToParcel writes the three fields in order, and the private constructor that Creator calls
 * reads them back in that same order.
 */
package com.velmeren.shared.app.model.expert

import android.os.Parcel
import android.os.Parcelable

data class PromoBanerModel(
        val title: String,
        val description: String,
        val image: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoBanerModel> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        writeString(description)
        writeInt(image)
    }

    class Creator : Parcelable.Creator<PromoBanerModel> {
        override fun createFromParcel(parcel: Parcel) = PromoBanerModel(parcel)

        override fun newArray(size: Int) = arrayOfNulls<PromoBanerModel?>(size)
    }

    /**
     * A null string read from the parcel becomes an empty string, so the non-null fields always
     * get a value.
     */
    private constructor(parcel: Parcel) : this(parcel.readString().orEmpty(), parcel.readString().orEmpty(), parcel.readInt())
}
