/*
 * Describes a ping with a type, an address and headers, none nullable, which is serialised by Gson
 * and copied through a Parcel in that order.
 */
package com.velmeren.shared.app.ui.chat.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Ping(@SerializedName("type") val type: String,
                @SerializedName("address") val address: String,
                @SerializedName("headers") val headers: Headers) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(address)
        // No presence flag is written here, unlike in Message, because headers cannot be null.
        headers.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<Ping> {
        override fun createFromParcel(parcel: Parcel): Ping {
            return Ping(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    Headers.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Ping?> {
            return arrayOfNulls(size)
        }
    }
}
