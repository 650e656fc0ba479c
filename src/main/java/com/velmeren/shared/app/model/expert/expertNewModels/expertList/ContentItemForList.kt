/*
 * Models one expert listing row that Gson decodes and Android Parcels carry. The Parcel
 * constructor reads fields in the same order writeToParcel writes them: three strings, the product
 * list, rating, expert number, favourite flag and face position. Each nullable nested value or
 * number is preceded by a 0/1 presence flag. Products and rating use their own Parcelable code, so
 * their layouts become part of this one.
 */
package com.velmeren.shared.app.model.expert.expertNewModels.expertList

import android.os.Parcel
import android.os.Parcelable

import com.velmeren.shared.app.model.expert.PromoBanerModel
import com.velmeren.shared.app.model.expert.expertNewModels.ProductsItem
import com.velmeren.shared.app.model.expert.expertNewModels.RatingAverage
import com.google.gson.annotations.SerializedName

data class ContentItemForList(
    @SerializedName("listingNo") val listingNo: String? = null,
    @SerializedName("displayName") val displayName: String? = null,
    @SerializedName("photo") val photo: String? = null,
    @SerializedName("products") val products: List<ProductsItem?> = listOf(),
    @SerializedName("ratingAverage") val ratingAverage: RatingAverage? = null,
    @SerializedName("expertNo") var expertNo: Int? = null,
    @SerializedName("isFavorite") var isFavorite: Boolean = false,
    @SerializedName("facePosition") var facePosition: Float = -1.001f,

):  Parcelable {
    /**
     * Declared in the class body, so it sits outside the primary constructor, and the generated
     * equals, hashCode, copy and toString ignore it.
     */
    var promoBanerModels: List<PromoBanerModel> = listOf()
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        ArrayList<ProductsItem?>().apply {
            // The count is written first, so an empty list reads 0 and the loop never runs; an
            // element whose flag reads 0 is added as null.
            val size: Int = parcel.readInt()
            for (i in 0..size - 1) {
                add(if (parcel.readInt() == 0) null else ProductsItem.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else RatingAverage.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readFloat(),

        )  {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(listingNo)
        parcel.writeString(displayName)
        parcel.writeString(photo)
        parcel.writeInt(products.size)
        for (i in products) {
            parcel.writeInt(if (i == null) 0 else 1)
            i?.writeToParcel(parcel, 0)
        }
        parcel.writeInt(if (ratingAverage == null) 0 else 1)
        ratingAverage?.writeToParcel(parcel, 0)
        parcel.writeInt(if (expertNo == null) 0 else 1)
        // The flag written just above tells the reader whether an int follows: expertNo 7 writes 1
        // then 7, while null writes only 0.
        if (this.expertNo!=null){
            expertNo?.let { parcel.writeInt(it) }
        }
        parcel.writeInt(if (isFavorite ) 1 else 0)
        parcel.writeFloat(facePosition)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<ContentItemForList> {
        const val TAG = "ContentItemForList"

        override fun createFromParcel(parcel: Parcel): ContentItemForList {
            return ContentItemForList(parcel)
        }

        override fun newArray(size: Int): Array<ContentItemForList?> {
            return arrayOfNulls(size)
        }
    }

}
