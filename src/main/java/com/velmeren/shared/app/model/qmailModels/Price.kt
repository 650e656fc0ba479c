/*
 * Holds a currency, a paid flag and a price amount parsed by Gson, and moves them through a
 * Parcel. CREATOR must read the fields back in exactly the order writeToParcel writes them.
 */
package com.velmeren.shared.app.model.qmailModels

import android.os.Parcel
import android.os.Parcelable

import com.velmeren.shared.app.ui.helper.ViewHelper
import com.google.gson.annotations.SerializedName

data class Price (
    @SerializedName("currency")
    var currency: String? = null,
    @SerializedName("paid")
    var paid: Boolean? = null,
    @SerializedName("price")
    var price: Float? = null
) : Parcelable{

    companion object {
        /**
         * Passes the amount to ViewHelper.localize, using 0f when price is null, and returns that
         * string.
         */
        fun generatePrice(price: Price): String {
            return ViewHelper.localize(if (price.price == null) 0f else price.price!!.toFloat())
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Price> = object : Parcelable.Creator<Price> {
            override fun createFromParcel(`in`: Parcel): Price {
                // Arguments are evaluated left to right, so the reads follow the write order:
                // currency, then paid flag and value, then price flag and value.
                val price = Price(
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else `in`.readInt() != 0,
                    if (`in`.readInt() == 0) null else `in`.readFloat()
                )
                return price
            }

            override fun newArray(size: Int): Array<Price?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(currency)
        // A non-null paid takes two ints, a presence flag and then 1 for true or 0 for false; a
        // null paid writes only a single 0.
        if (paid === null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (paid == true) 1 else 0)
        }
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(price!!)
        }
    }
}
