/*
 * Describes a connection package (number, duration, optional Price, free minutes, selection and
 * stationary and mobile price strings), filled by Gson and passed between Android components as a
 * Parcelable. writeToParcel and createFromParcel share one field order: two ints, a presence flag
 * with the nested Price, an int, the boolean as an int, then four nullable strings.
 */
package com.velmeren.shared.app.model.product

import android.os.Parcel
import android.os.Parcelable
import com.velmeren.shared.app.model.expert.expertNewModels.Price
import com.google.gson.annotations.SerializedName

data class Package (

    @SerializedName("connectionPackageNo")
    var connectionPackageNo: Int = 0,

    @SerializedName("duration")
    var duration: Int = 0,

    @SerializedName("price")
    var price: Price? = null,

    @SerializedName("freeMinute")
    var freeMinute: Int = 0,

    @SerializedName("selected")
    var selected: Boolean = false,

    @SerializedName("priceStationary")
    var priceStationary: String? = null,

    @SerializedName("strikeThroughPriceStationary")
    var strikeThroughPriceStationary: String? = null,

    @SerializedName("priceMobile")
    var priceMobile: String? = null,

    @SerializedName("strikeThroughPriceMobile")
    var strikeThroughPriceMobile: String? = null,

): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(connectionPackageNo)
        parcel.writeInt(duration)
        // presence flag followed by the price itself
        val price = this.price
        // The flag tells createFromParcel whether a Price body follows; for a null price only 0 is
        // written, and the reader goes straight on to freeMinute.
        if (price != null) {
            parcel.writeInt(1)
            price.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(freeMinute)
        // True is written as 1 and false as 0; the reader treats any non-zero value as true.
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeString(priceStationary)
        parcel.writeString(strikeThroughPriceStationary)
        parcel.writeString(priceMobile)
        parcel.writeString(strikeThroughPriceMobile)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Package> {
        override fun createFromParcel(parcel: Parcel): Package {
            // Arguments are read left to right in the same order as the writes. Price's reader
            // must consume exactly what Price.writeToParcel wrote, or every later field is read
            // shifted.
            return Package(
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() != 0) Price.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<Package?> {
            return arrayOfNulls(size)
        }
    }
}
