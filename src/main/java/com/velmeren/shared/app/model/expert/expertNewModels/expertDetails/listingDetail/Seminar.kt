/*
 * Holds a seminar entry with an optional description and year, filled by Gson from the JSON keys
 * shown and carried through Android Parcels, where createFromParcel reads values in the same order
 * writeToParcel writes them.
 */
package com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Seminar(
    @SerializedName("description") val description: String? = null,
    @SerializedName("year") val year: Int? = null
):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        // A null year is written as a lone 0 flag so the reader skips the value, while a present
        // year writes 1 and then the value.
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

    companion object CREATOR : Parcelable.Creator<Seminar> {
        override fun createFromParcel(parcel: Parcel): Seminar {
            return Seminar(
                parcel.readString() ,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Seminar?> {
            return arrayOfNulls(size)
        }
    }
}
