/*
 * The JSON keys id and value go into attCode and attValue. This means the Kotlin names differ from
 * the wire names, and the annotations alone link them. Both are nullable and travel through a
 * Parcel as attCode, then attValue.
 */
package com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * A free attribute of a listing as code and value, e.g. ("expertSign", "5") for the expert's
 * zodiac sign.
 */
data class CustomAttribute(
    @SerializedName("id") val attCode: String? = null,
    @SerializedName("value") val attValue: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(attCode)
        parcel.writeString(attValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomAttribute> {
        override fun createFromParcel(parcel: Parcel): CustomAttribute {
            // This read order mirrors writeToParcel: the code first, then the value.
            return CustomAttribute(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CustomAttribute?> {
            return arrayOfNulls(size)
        }
    }
}
