/*
 * Describes one rota time window: start and end day and time, a product type parent group, an
 * optional listing queue number, and optional active and repeat flags. Gson maps it from JSON, and
 * Parcel carries it between Android components. writeToParcel and the Parcel constructor must keep
 * the same field order and encoding.
 */
package com.velmeren.shared.app.model.readerApp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RotaHour (
    @SerializedName("startDay")
    var startDay: String,

    @SerializedName("endDay")
    var endDay: String,

    @SerializedName("startTime")
    var startTime: String,

    @SerializedName("endTime")
    var endTime: String,

    @SerializedName("productTypeParentGroup")
    var productTypeParentGroup: String,

    @SerializedName("listingProductQueueNo")
    var listingProductQueueNo: String?,

    @SerializedName("active")
    var active: Boolean?,

    @SerializedName("repeat")
    var repeat: Boolean?
) : Parcelable {
    // Nullable booleans are written as a presence flag followed by the value.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    ) {
    }

    /**
     * Fields go out in the order the Parcel constructor reads them back. The first five strings
     * are read there with !!, so a null among them fails on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startDay)
        parcel.writeString(endDay)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(productTypeParentGroup)
        parcel.writeString(listingProductQueueNo)
        // Example: active = false writes 1 then 0, while active = null writes only 0, so the
        // reader skips the second readInt for that field.
        if (active != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (active!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (repeat != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (repeat!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RotaHour> {
        override fun createFromParcel(parcel: Parcel): RotaHour {
            return RotaHour(parcel)
        }

        override fun newArray(size: Int): Array<RotaHour?> {
            return arrayOfNulls(size)
        }
    }

}
