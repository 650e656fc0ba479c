/*
 * Wraps a list of review entries parsed by Gson and parcelled as a flag, a count and then each
 * entry in turn. It also builds a list with one blank entry appended.
 */
package com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Reviews(
    @SerializedName("content")
    val content: List<ReviewContent>? = emptyList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.takeIf { it.readInt() != 0 }?.run {
            val count = this.readInt()
            ArrayList<ReviewContent>(count).apply {
                repeat(count) {
                    add(ReviewContent.CREATOR.createFromParcel(parcel))
                }
            }
        })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (content != null) 1 else 0)
        parcel.takeIf { content != null }?.run {
            this.writeInt(content?.size ?: 0)
            content?.forEach {
                it.writeToParcel(this, 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getReviewsWithEmptyAtEnd() : List<ReviewContent> {
        // Copies content so the stored list is untouched. With two reviews the result has three
        // items, and with null content it holds only the blank ReviewContent, whose fields are all
        // null.
        val list = content?.toMutableList() ?: mutableListOf()
        list.add(ReviewContent())
        return list
    }

    companion object CREATOR : Parcelable.Creator<Reviews> {
        override fun createFromParcel(parcel: Parcel): Reviews {
            return Reviews(parcel)
        }

        override fun newArray(size: Int): Array<Reviews?> {
            return arrayOfNulls(size)
        }
    }
}
