/*
 * Wraps the participantId header of a chat message, filled by Gson from JSON and copied through a
 * Parcel as a single string.
 */
package com.velmeren.shared.app.ui.chat.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Headers(@SerializedName("participantId") val participantId: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Message and Ping call this directly to nest the header inside their own Parcel, with no
        // flag of its own.
        parcel.writeString(participantId)
    }

    companion object CREATOR : Parcelable.Creator<Headers> {
        override fun createFromParcel(parcel: Parcel): Headers {
            return Headers(
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Headers?> {
            return arrayOfNulls(size)
        }
    }
}
