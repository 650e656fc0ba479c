/*
 * Models a chat message with an address, body, headers and type, filled from JSON by Gson and
 * copied through a Parcel. Body and Headers are nested by calling their own writeToParcel and
 * CREATOR, so their bytes sit inline between address and type.
 */
package com.velmeren.shared.app.ui.chat.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.thecircle.R

data class Message(@SerializedName("address") val address: String? = null,
                   @SerializedName("body") val body: Body? = null,
                   @SerializedName("headers") val headers: Headers? = null,
                   @SerializedName("type") val type: String? = null) : Parcelable {

    /**
     * Declared outside the constructor, so it is left out of the data class equals, hashCode and
     * copy and is not written to the Parcel; a copy read back starts with the incoming drawable.
     */
    var background: Int = R.drawable.chat_message_incomming

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        // The 1/0 flag tells createFromParcel whether to call the nested CREATOR; with 1, the
        // nested object's own fields follow in its own order.
        if (body != null) {
            parcel.writeInt(1)
            body.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (headers != null) {
            parcel.writeInt(1)
            headers.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message {
            return Message(
                    parcel.readString(),
                    if (parcel.readInt() != 0) Body.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) Headers.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Message?> {
            return arrayOfNulls(size)
        }
    }
}
