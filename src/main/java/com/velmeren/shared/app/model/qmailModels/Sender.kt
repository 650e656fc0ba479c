/*
 * Models the writer of a qmail as Gson reads it and lets it travel in a Parcel. writeToParcel
 * writes the fields in declaration order, with a presence flag before each nullable Int and before
 * the expert. CREATOR reads that sequence back in the same order. The layout matches Receiver
 * field for field, so the two must change alike if they are meant to stay interchangeable.
 */
package com.velmeren.shared.app.model.qmailModels

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The member who wrote a qmail. expert is set when that member is an expert.
 */
data class Sender(
    @SerializedName("memberNo")
    var memberNo: String? = null,
    @SerializedName("mandatorNo")
    var mandatorNo: Int? = null,
    @SerializedName("firstName")
    var firstName: String? = null,
    @SerializedName("lastName")
    var lastName: String? = null,
    @SerializedName("memberId")
    var memberId: String? = null,
    @SerializedName("memberIdView")
    var memberIdView: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("memberTypeNo")
    var memberTypeNo: Int? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("birthdate")
    var birthdate: String? = null,
    @SerializedName("gender")
    var gender: String? = null,
    @SerializedName("language")
    var language: String? = null,
    @SerializedName("expert")
    var expert: Expert? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Sender> {
        // The read order must match writeToParcel; nullable numbers and the expert come after a
        // presence flag.
        override fun createFromParcel(parcel: Parcel): Sender {
            // The flags decide how many ints are read. For example, with mandatorNo null and
            // memberTypeNo 3, the parcel holds a lone 0 at the first flag and then 1, 3 at the
            // second.
            return Sender(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) Expert.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<Sender?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(memberNo)
        writeNullableInt(parcel, mandatorNo)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(memberId)
        parcel.writeString(memberIdView)
        parcel.writeString(email)
        writeNullableInt(parcel, memberTypeNo)
        parcel.writeString(country)
        parcel.writeString(birthdate)
        parcel.writeString(gender)
        parcel.writeString(language)
        // When expert is set, the 1 is followed by the Expert's own fields (and its listing flag),
        // all of which Expert.createFromParcel reads back.
        expert?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    /**
     * Writes 1 and the value, or a single 0, so that a missing number comes back as null instead
     * of being read as 0.
     */
    private fun writeNullableInt(parcel: Parcel, value: Int?) {
        if (value != null) {
            parcel.writeInt(1)
            parcel.writeInt(value)
        } else {
            parcel.writeInt(0)
        }
    }
}
