/*
 * An advice method as two nullable strings, which Gson fills from id and value and which passes
 * through a Parcel unchanged. Data-class equality compares both strings.
 */
package com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * A method the expert works with (e.g. tarot, astrology): its id and display text.
 */
data class AdviceMethod(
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

    companion object CREATOR : Parcelable.Creator<AdviceMethod> {
        override fun createFromParcel(parcel: Parcel): AdviceMethod {
            // Positional reads must follow writeToParcel, with id first and value second, or the
            // fields would be swapped after a round trip.
            return AdviceMethod(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AdviceMethod?> {
            return arrayOfNulls(size)
        }
    }
}
