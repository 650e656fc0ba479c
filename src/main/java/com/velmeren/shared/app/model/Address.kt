/*
 * Postal address with an optional member number, mapped from JSON by Gson field names and passed
 * between Android components as a Parcelable. The parcel constructor must read fields in exactly
 * the order writeToParcel writes them.
 */
package com.velmeren.shared.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Address (@SerializedName("street")
                    var street : String? = null,
                    @SerializedName("houseNumber")
                    var houseNumber : String? = null,
                    @SerializedName("zipCode")
                    var zipCode : String? = null,
                    @SerializedName("city")
                    var city : String? = null,
                    @SerializedName("country")
                    var country : String? = null,
                    @SerializedName("no")
                    val memberNo : Long? = null
                    ): Parcelable {
    /**
     * The int read before the long tells a null memberNo apart: 0 means null, any other value
     * means a long follows.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readLong() else null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(street)
        parcel.writeString(houseNumber)
        parcel.writeString(zipCode)
        parcel.writeString(city)
        parcel.writeString(country)
        // The 1/0 marker must come before the long so the constructor's readInt sees it first;
        // reordering one side without the other shifts every later value.
        if (memberNo != null) {
            parcel.writeInt(1);
            parcel.writeLong(memberNo);
        } else {
            parcel.writeInt(0);
        }

    }

    override fun describeContents(): Int {
        return 0;
    }

    /**
     * Android looks up a static field named CREATOR to rebuild instances, which is why the
     * companion carries that name.
     */
    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(parcel)
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }


}
