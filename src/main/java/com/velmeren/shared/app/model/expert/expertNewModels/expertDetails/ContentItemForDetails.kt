/*
 * Models one expert listing as Gson maps it from JSON, with nested products, listing detail,
 * rating and tags plus mutable UI state, and makes it Parcelable. writeToParcel and
 * CREATOR.createFromParcel share one fixed field order. A field added to one must be added at the
 * same position in the other, or every later read is shifted. Nullable scalars, nested objects and
 * tags are preceded by a 1/0 presence int. The other lists have no flag and rely on Parcel's own
 * list encoding.
 */
package com.velmeren.shared.app.model.expert.expertNewModels.expertDetails

import android.os.Parcel
import android.os.Parcelable
import com.velmeren.shared.app.model.expert.expertNewModels.ProductsItem
import com.velmeren.shared.app.model.expert.expertNewModels.RatingAverage
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.ListingDetail
import com.google.gson.annotations.SerializedName

data class ContentItemForDetails(@field:SerializedName("listingNo")
                                 val listingNo: String?=null,
                                 @field:SerializedName("numberOfReadings")
                                 val numberOfReadings: Int?=null,
                                 @field:SerializedName("languages")
                                 val languages: List<String>?= emptyList(),
                                 @field:SerializedName("displayName")
                                 val displayName: String?=null,
                                 @field:SerializedName("titleDescription")
                                 val titleDescription: String?=null,
                                 @field:SerializedName("photo")
                                 var photo: String?=null,
                                 @field:SerializedName("products")
                                 val products: List<ProductsItem> = emptyList(),
                                 @field:SerializedName("listingDetail")
                                 val listingDetail: ListingDetail? = null,
                                 @field:SerializedName("ratingAverage")
                                 val ratingAverage: RatingAverage? = null,
                                 @field:SerializedName("tags")
                                 val tags: List<Tag>? = emptyList(),
                                 @field:SerializedName("expertNo")
                                 val expertNo: Int? = null,
                                 @field:SerializedName("isFavorite")
                                 var isFavorite: Boolean = false,
                                 @field:SerializedName("facePosition")
                                 var facePosition: Float = 0.001f,
                                 @field:SerializedName("hasNotification")
                                 var hasNotification: Boolean = false,
                                 var modifiedFromExpertList: Boolean = false ): Parcelable {

    // These two properties are declared in the body, not the constructor. So they are never
    // parcelled and never compared by equals. Every new, copied or unparcelled instance starts
    // with the favorite action unfinished and the notification action finished.
    var isFavoriteActionFinished: Boolean = false
    var isNotificationActionFinished: Boolean = true

    companion object {
        const val TAG = "ContentItemForList"
        @JvmField
        val CREATOR: Parcelable.Creator<ContentItemForDetails> = object : Parcelable.Creator<ContentItemForDetails> {
            // Consumes the parcel in exactly the order writeToParcel produced. For example, a tags
            // flag of 0 yields null and no list is read, while a flag of 1 is followed by the
            // typed list. The products list has no flag, and orEmpty turns a null read into an
            // empty list to fit its non-null type. The languages list also has no flag, so a null
            // written there reads back as null.
            override fun createFromParcel(source: Parcel): ContentItemForDetails = ContentItemForDetails(
                    source.readString(),
                    if (source.readInt() != 0) source.readInt() else null,
                    source.createStringArrayList(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.createTypedArrayList(ProductsItem.CREATOR).orEmpty(),
                    if (source.readInt() != 0) ListingDetail.CREATOR.createFromParcel(source) else null,
                    if (source.readInt() != 0) RatingAverage.CREATOR.createFromParcel(source) else null,
                    if (source.readInt() != 0) source.createTypedArrayList(Tag.CREATOR) else null,
                    if (source.readInt() != 0) source.readInt() else null,
                    source.readInt() != 0,
                    source.readFloat(),
                    source.readInt() != 0,
                    source.readInt() != 0)

            override fun newArray(size: Int): Array<out ContentItemForDetails?> = arrayOfNulls<ContentItemForDetails>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // listingDetail and ratingAverage are written inline through their own writeToParcel, with no
    // class name stored. The reader therefore has to know their types from their position alone.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(listingNo)
            if (numberOfReadings != null) {
                writeInt(1)
                writeInt(numberOfReadings)
            } else {
                writeInt(0)
            }
            writeStringList(languages)
            writeString(displayName)
            writeString(titleDescription)
            writeString(photo)
            // No presence flag here because products can never be null.
            writeTypedList(products)
            if (listingDetail != null) {
                writeInt(1)
                listingDetail.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            if (ratingAverage != null) {
                writeInt(1)
                ratingAverage.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            // Unlike products, tags is nullable, so it gets its own presence flag ahead of the
            // list.
            if (tags != null) {
                writeInt(1)
                writeTypedList(tags)
            } else {
                writeInt(0)
            }
            if (expertNo != null) {
                writeInt(1)
                writeInt(expertNo)
            } else {
                writeInt(0)
            }
            // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
            writeInt(if (isFavorite) 1 else 0)
            writeFloat(facePosition)
            writeInt(if (hasNotification) 1 else 0)
            // modifiedFromExpertList has no JSON name but is still parcelled, so its value
            // survives a round trip through a Parcel.
            writeInt(if (modifiedFromExpertList) 1 else 0)
        }
    }
}
