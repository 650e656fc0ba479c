/*
 * Holds a description and an optional year, filled by Gson from the annotated keys and carried in
 * Android Parcels. The Parcel constructor must read the fields in the same order that
 * writeToParcel writes them.
 */
package com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Qualification(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("year")
    val year: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readInt() else null }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        if (year != null) {
            parcel.writeInt(1)
            parcel.writeInt(year)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Qualification> {
        override fun createFromParcel(parcel: Parcel): Qualification {
            return Qualification(parcel)
        }

        override fun newArray(size: Int): Array<Qualification?> {
            return arrayOfNulls(size)
        }
    }
}
