/*
 * Holds the fields sent to create a chat, with Gson names matching the JSON keys, and lets the
 * object be passed through an Android Parcel. writeToParcel writes all nine fields in declaration
 * order, and CREATOR reads them back in that same order, so the two must be changed together. Each
 * nullable Int is preceded by a presence flag.
 */
package com.velmeren.shared.app.ui.chat.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CreateChatRequest(
        @SerializedName("expertNickname")
    var expertNickname: String? = null,
        @SerializedName("expertNo")
    var expertNo: Int? = null,
        @SerializedName("limitType")
    var limitType: String? = null,
        @SerializedName("limitValue")
    var limitValue: Int? = null,
        @SerializedName("mandatorNo")
    var mandatorNo: Int? = null,
        @SerializedName("memberNickname")
    var memberNickname: String? = null,
        @SerializedName("memberNo")
    var memberNo: Int? = null,
        @SerializedName("returnPath")
    var returnPath: String? = null,
        @SerializedName("serverReference")
    var serverReference: String? = null,

)  : Parcelable {

    /**
     * Strings go straight to writeString, which can record null, but writeInt has no null form. So
     * each nullable Int is written as flag 1 followed by its value, or as flag 0 alone. Example:
     * expertNo = 5 writes 1, 5; a null expertNo writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(expertNickname)
        if (expertNo != null) {
            parcel.writeInt(1)
            parcel.writeInt(expertNo!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(limitType)
        if (limitValue != null) {
            parcel.writeInt(1)
            parcel.writeInt(limitValue!!)
        } else {
            parcel.writeInt(0)
        }
        if (mandatorNo != null) {
            parcel.writeInt(1)
            parcel.writeInt(mandatorNo!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(memberNickname)
        if (memberNo != null) {
            parcel.writeInt(1)
            parcel.writeInt(memberNo!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(returnPath)
        parcel.writeString(serverReference)
    }

    /**
     * Returns 0 because no file descriptors are written to the Parcel.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CreateChatRequest> {
        /**
         * Reads one flag per Int field and reads the value only when the flag is nonzero,
         * mirroring writeToParcel. Arguments are positional, so reordering the constructor or the
         * writes shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): CreateChatRequest = CreateChatRequest(
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<CreateChatRequest?> = arrayOfNulls(size)
    }
}
