package com.velmeren.shared.app.model.qmailModels

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The expert side of a qmail member: its ids, picture and the listing to call it on.
 */
data class Expert(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("imageUrl")
    var imageUrl: String? = null,
    @SerializedName("expertId")
    var expertId: String? = null,
    @SerializedName("listing")
    var listing: Listing? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Expert> {
        override fun createFromParcel(parcel: Parcel): Expert {
            return Expert(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) Listing.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<Expert?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The listing is preceded by a presence flag: 1 and its data, or 0 alone.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(imageUrl)
        parcel.writeString(expertId)
        listing?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }
}
