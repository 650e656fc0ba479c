/*
 * Two nullable strings that Gson reads from id and value, with the same fields written to and read
 * from a Parcel. Since this is a data class, copies are equal when both strings match.
 */
package com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * A topic the expert advises on (e.g. love, career): its id and display text.
 */
data class AdviceArea(
    @SerializedName("id") val id: String? = null,
    @SerializedName("value") val value: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdviceArea> {
        override fun createFromParcel(parcel: Parcel): AdviceArea {
            // The arguments are read in writeToParcel's order, id first and then value. Swapping
            // them would exchange the two fields after a round trip.
            return AdviceArea(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AdviceArea?> {
            return arrayOfNulls(size)
        }
    }
}
