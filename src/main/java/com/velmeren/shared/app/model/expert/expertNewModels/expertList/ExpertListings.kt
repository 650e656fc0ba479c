/*
 * Wraps one page of expert listings, holding page size, last-page flag and items, for Gson and
 * Parcel transport. Every field is nullable, and each is written behind a 0/1 presence flag so
 * that the Parcel constructor can restore nulls.
 */
package com.velmeren.shared.app.model.expert.expertNewModels.expertList

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ExpertListings(
    @SerializedName("size") val size: Int? = null,
    @SerializedName("isLast") val isLast: Boolean? = null,
    @SerializedName("content") val contentForList: List<ContentItemForList?>? = null
):Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt()==0)null else parcel.readInt(),
        if (parcel.readInt()==0)null else parcel.readInt() != 0,
        if(parcel.readInt() == 0) null else ArrayList<ContentItemForList?>().apply {
            val size: Int = parcel.readInt()
            for (i in 0 until size) {
                // Each item is read with ContentItemForList's Parcel constructor, which consumes
                // exactly what its writeToParcel emits, keeping the parcel position aligned for
                // the next item.
                add(if (parcel.readInt() == 0) null else ContentItemForList(parcel))
            }
        }
        ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (size==null)0 else 1)
        size?.let { parcel.writeInt(it) }
        parcel.writeInt(
            if (isLast==null)0 else  1
        )
        // isLast takes two ints, the presence flag and then 1 for true or 0 for false: false
        // becomes 1, 0 and null becomes just 0.
        if(isLast!=null) parcel.writeInt(if (isLast) 1 else 0)

        parcel.writeInt(
            if (contentForList==null) 0 else 1
        )
        if (contentForList!=null) {
            parcel.writeInt(contentForList.size)
            for (i in contentForList) {
                parcel.writeInt(if (i == null) 0 else 1)
                i?.writeToParcel(parcel, 0)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExpertListings> {
        const val TAG = "ExpertListings"

        override fun createFromParcel(parcel: Parcel): ExpertListings {
            return ExpertListings(parcel)
        }

        override fun newArray(size: Int): Array<ExpertListings?> {
            return arrayOfNulls(size)
        }
    }
}
