/*
 * Describes a seminar with a nullable description, title and year. Gson fills it through the
 * serialized names, and it is made Parcelable by hand, so writing and reading must keep the same
 * field order.
 */
package com.velmeren.shared.app.model.expert

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Q2Seminar(
        @SerializedName("description")
        val description: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("year")
        val year: Int?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Q2Seminar> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(description)
        writeString(title)
        // A nullable Int is stored as a flag followed by the value: year 2019 writes 1 then 2019,
        // and null writes only 0.
        year?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
    }

    class Creator : Parcelable.Creator<Q2Seminar> {
        override fun createFromParcel(parcel: Parcel) = Q2Seminar(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Q2Seminar?>(size)
    }

    /**
     * Reads the flag first and reads the year only when the flag is non-zero, mirroring
     * writeToParcel.
     */
    private constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readInt().let {
        if (it != 0) {
            parcel.readInt()
        } else null
    })
}
