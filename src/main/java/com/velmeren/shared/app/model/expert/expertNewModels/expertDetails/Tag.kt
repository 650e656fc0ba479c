/*
 * A listing tag of three nullable strings, which Gson fills from id, name and description, and
 * which is carried through a Parcel. The secondary constructor reads the strings in the same order
 * that writeToParcel writes them. The companion object serves as the Parcelable creator. As a data
 * class, two tags are equal when all three fields match.
 */
package com.velmeren.shared.app.model.expert.expertNewModels.expertDetails

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * A tag of an expert listing (ContentItemForDetails.tags), as the GraphQL listing sends it.
 */
data class Tag(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("description")
    val description: String? = null
) : Parcelable {
    /**
     * Reads id, name, then description. Reordering either this or writeToParcel alone would swap
     * the values after a round trip.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which Android looks
     * up to rebuild parcels.
     */
    companion object CREATOR : Parcelable.Creator<Tag> {
        override fun createFromParcel(parcel: Parcel): Tag = Tag(parcel)

        override fun newArray(size: Int): Array<Tag?> = arrayOfNulls(size)
    }
}
