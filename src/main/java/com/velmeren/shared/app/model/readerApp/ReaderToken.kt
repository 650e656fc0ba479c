/*
 * Holds a reader auth token and its expiration date as nullable strings, filled by Gson from the
 * authToken and expirationDate keys and passed between Android components through Parcel.
 */
package com.velmeren.shared.app.model.readerApp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ReaderToken(
    @SerializedName("authToken")
    var authToken : String? = null,

    @SerializedName("expirationDate")
    var expirationDate: String? = null
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel writes them, and a null written there comes
     * back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authToken)
        parcel.writeString(expirationDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReaderToken> {
        override fun createFromParcel(parcel: Parcel): ReaderToken {
            return ReaderToken(parcel)
        }

        override fun newArray(size: Int): Array<ReaderToken?> {
            return arrayOfNulls(size)
        }
    }

}
