/*
 * Holds the fields of a chat payload, which Gson fills from the JSON keys named in @SerializedName
 * and which can also travel through an Android Parcel. writeToParcel and CREATOR.createFromParcel
 * must stay in step: both walk the twelve fields in constructor order, writing strings directly
 * and nullable numbers behind a flag. If a field is added, removed or moved, both methods must
 * change together, or every later read takes the wrong bytes.
 */
package com.velmeren.shared.app.ui.chat.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so an absent JSON key or a Parcel flag of 0 yields null rather than a
 * default number.
 */
data class Data(@SerializedName("command") val command: String? = null,
                @SerializedName("type") val type: String? = null,
                @SerializedName("messageNo") val messageNo: Int? = null,
                @SerializedName("nickname") val nickname: String? = null,
                @SerializedName("receiveTimeUTC") val receiveTimeUTC: Long? = null,
                @SerializedName("notificationTimestamp") val notificationTimestamp: Long? = null,
                @SerializedName("text") val text: String? = null,
                @SerializedName("limitLeft") val limitLeft: Int? = null,
                @SerializedName("limitUnit") val limitUnit: String? = null,
                @SerializedName("limitType") val limitType: String? = null,
                @SerializedName("conditionNo") val conditionNo: Int? = null,
                @SerializedName("conditionDescription") val conditionDescription: String? = null) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable numbers are written as a presence flag (1/0) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings need no flag, because Parcel.writeString records a null itself and readString
        // gives it back.
        parcel.writeString(command)
        parcel.writeString(type)
        // For example, messageNo = 5 writes 1 and then 5, while null writes only 0, so the reader
        // must check the flag before it reads a value.
        if (messageNo != null) {
            parcel.writeInt(1)
            parcel.writeInt(messageNo)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(nickname)
        if (receiveTimeUTC != null) {
            parcel.writeInt(1)
            parcel.writeLong(receiveTimeUTC)
        } else {
            parcel.writeInt(0)
        }
        if (notificationTimestamp != null) {
            parcel.writeInt(1)
            parcel.writeLong(notificationTimestamp)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(text)
        if (limitLeft != null) {
            parcel.writeInt(1)
            parcel.writeInt(limitLeft)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(limitUnit)
        parcel.writeString(limitType)
        if (conditionNo != null) {
            parcel.writeInt(1)
            parcel.writeInt(conditionNo)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(conditionDescription)
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            // Arguments are positional, so their order must match both the constructor and the
            // write order above; after a flag of 1, receiveTimeUTC and notificationTimestamp are
            // read with readLong, not readInt.
            return Data(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it != 0) parcel.readInt() else null },
                    parcel.readString(),
                    parcel.readInt().let { if (it != 0) parcel.readLong() else null },
                    parcel.readInt().let { if (it != 0) parcel.readLong() else null },
                    parcel.readString(),
                    parcel.readInt().let { if (it != 0) parcel.readInt() else null },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it != 0) parcel.readInt() else null },
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
