/*
 * Holds one chat message envelope that Gson maps to JSON and that can also travel through an
 * Android Parcel. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them, or values land in the wrong properties.
 */
package com.velmeren.shared.app.ui.chat.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.TimeZone

/**
 * When not given, the timestamp and timezone default to the creation time and the device's default
 * zone.
 */
data class Body (
    @SerializedName("chatId"        ) val chatId        : String? = null,
    @SerializedName("data"          ) val data          : Data? = null,
    @SerializedName("participantId" ) val participantId : String? = null,
    @SerializedName("timestampUTC"  ) val timestampUTC  : Long = System.currentTimeMillis(),
    @SerializedName("timezone"      ) val timezone      : String = TimeZone.getDefault().id,
    @SerializedName("type"          ) val type          : String? = null
): Parcelable{
    /**
     * Reads chatId, a presence flag and then the optional Data, participantId, timestamp, timezone
     * and type. A null timezone in the parcel throws because of the !! assertion.
     */
    constructor(`in`: Parcel) : this(
        `in`.readString(), if (`in`.readInt() != 0) Data.CREATOR.createFromParcel(`in`) else null, `in`.readString(), `in`.readLong(), `in`.readString()!!, `in`.readString()
    )

    override fun describeContents(): Int  = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.chatId)
        // A 1 or 0 flag written before data tells the reader whether a nested Data follows, since
        // writeToParcel alone cannot encode a missing object.
        if (this.data != null){
            dest.writeInt(1)
            this.data?.writeToParcel(dest, 0)
        }
        else{
            dest.writeInt(0)
        }
        dest.writeString(this.participantId)
        dest.writeLong(this.timestampUTC)
        dest.writeString(this.timezone)
        dest.writeString(this.type)
    }

    companion object {
        @JvmField
        val  CREATOR: Parcelable.Creator<Body> = object : Parcelable.Creator<Body> {
            override fun createFromParcel(parcel: Parcel): Body {
                return Body(parcel)
            }

            override fun newArray(size: Int): Array<Body?> {
                return arrayOfNulls(size)
            }
        }
    }
}
