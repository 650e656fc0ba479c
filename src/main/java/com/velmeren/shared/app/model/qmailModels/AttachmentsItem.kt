/*
 * Holds one attachment's link, name, size and delete-icon flag, filled from JSON by Gson and
 * passed between Android components as a Parcelable. writeToParcel and the private parcel
 * constructor must keep the same field order, because CREATOR rebuilds an item by reading values
 * back in exactly that sequence.
 */
package com.velmeren.shared.app.model.qmailModels

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AttachmentsItem(@SerializedName("link")
                           var link: String? = null,
                           @SerializedName("name")
                           var name: String? = null,
                           @SerializedName("size")
                           var size: String? = null,
                           @SerializedName("showDeleteIcon")
                           var showDeleteIcon: Boolean = false
) : Parcelable {
    /**
     * Reads link, name and size in the order writeToParcel wrote them, and readString gives back
     * null for a null string, so no presence flags are needed. The flag is read back as an Int,
     * where 1 means true and 0 means false.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()!= 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
        parcel.writeString(name)
        parcel.writeString(size)
        parcel.writeInt(if(showDeleteIcon) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttachmentsItem> {
        override fun createFromParcel(parcel: Parcel): AttachmentsItem {
            return AttachmentsItem(parcel)
        }

        override fun newArray(size: Int): Array<AttachmentsItem?> {
            return arrayOfNulls(size)
        }
    }
}
