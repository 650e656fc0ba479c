/*
 * Holds one expert listing read from JSON by Gson, keyed by the SerializedName annotations, and
 * lets Android pass it as a Parcelable. The parcel holds values without names, so the parcel
 * constructor and writeToParcel must keep the same field order. The nullable list and Int are each
 * preceded by an int flag so that null round-trips.
 */
package com.velmeren.shared.app.model.account.accountNewModels

import android.os.Parcel
import android.os.Parcelable
import com.velmeren.shared.app.model.expert.expertNewModels.ProductsItem
import com.google.gson.annotations.SerializedName

/**
 * extraImage is filled from the JSON key topUpImage, not from its own name.
 */
data class ExpertListingInfo(
    @SerializedName("displayName")
    val displayName: String?=null,
    @SerializedName("expertNo")
    val expertNo: String?=null,
    @SerializedName("listingNo")
    val listingNo: String?=null,
    @SerializedName("photo")
    val photo: String?=null,
    @SerializedName("products")
    val products: List<ProductsItem>?=null,
    @SerializedName("facePosition")
    var facePosition: Float= -1.001f,

    @SerializedName("topUpImage")
    var extraImage: Int?= null
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // presence flag, then item count, then the items
        if (parcel.readInt() != 0) {
            // The count both sizes the list and drives the loop. Two products parcel as 1, 2,
            // item, item, while null parcels as a lone 0.
            val size = parcel.readInt()
            ArrayList<ProductsItem>(size).apply {
                repeat(size) { add(ProductsItem.CREATOR.createFromParcel(parcel)) }
            }
        } else null,
        parcel.readFloat(),
        if (parcel.readInt() != 0) parcel.readInt() else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(expertNo)
        parcel.writeString(listingNo)
        parcel.writeString(photo)
        if (products != null) {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            for (item in products) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeFloat(facePosition)
        // Copied to a local because extraImage is a var, and Kotlin will not smart-cast a mutable
        // property to Int.
        val extraImage = this.extraImage
        if (extraImage != null) {
            parcel.writeInt(1)
            parcel.writeInt(extraImage)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR when it rebuilds instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ExpertListingInfo> {
        override fun createFromParcel(parcel: Parcel): ExpertListingInfo {
            return ExpertListingInfo(parcel)
        }

        override fun newArray(size: Int): Array<ExpertListingInfo?> {
            return arrayOfNulls(size)
        }
    }


}
