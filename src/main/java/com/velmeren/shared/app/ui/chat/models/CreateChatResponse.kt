/*
 * Holds four nullable strings read from the JSON keys chatId, clientUrl, expertId and memberId,
 * and passes them through an Android Parcel. writeToParcel and CREATOR handle the fields in the
 * same fixed order.
 */
package com.velmeren.shared.app.ui.chat.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CreateChatResponse(
    @SerializedName("chatId") val chatId: String?
    , @SerializedName("clientUrl") val clientUrl: String?
    , @SerializedName("expertId") val expertId: String?
    , @SerializedName("memberId") val memberId: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chatId)
        parcel.writeString(clientUrl)
        parcel.writeString(expertId)
        parcel.writeString(memberId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CreateChatResponse> {
        /**
         * Reads the strings in the order writeToParcel wrote them; readString returns nulls as
         * written, so no presence flags are needed.
         */
        override fun createFromParcel(parcel: Parcel): CreateChatResponse = CreateChatResponse(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<CreateChatResponse?> = arrayOfNulls(size)
    }
}
