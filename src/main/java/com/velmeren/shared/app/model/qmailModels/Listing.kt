/*
 * Carries a listing number and a product-type parent group parsed by Gson, and moves them between
 * Android components through a Parcel. writeToParcel and createFromParcel must keep the same field
 * order and flag scheme.
 */
package com.velmeren.shared.app.model.qmailModels

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Listing(
    @SerializedName("listingNo")
    var listingNo: Long? = null,
    @SerializedName("productTypeParentGroup")
    var productTypeParentGroup: Int? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Listing> {
        override fun createFromParcel(parcel: Parcel): Listing {
            return Listing(
                if (parcel.readInt() != 0) parcel.readLong()
                else null,
                if (parcel.readInt() != 0) parcel.readInt()
                else null
            )
        }

        override fun newArray(size: Int): Array<Listing?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable field is written as a presence int, 1 or 0, followed by its value only when
     * the flag is 1; for example, listingNo=5 with a null group writes 1, 5L, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (listingNo != null) {
            parcel.writeInt(1)
            parcel.writeLong(listingNo!!)
        } else {
            parcel.writeInt(0)
        }
        if (productTypeParentGroup != null) {
            parcel.writeInt(1)
            parcel.writeInt(productTypeParentGroup!!)
        } else {
            parcel.writeInt(0)
        }
    }
}
