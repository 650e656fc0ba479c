/*
 * Carries a registration payload whose fields map to JSON keys through Gson and can be passed
 * between Android components as a Parcelable. The secondary constructor must read fields in the
 * same order writeToParcel writes them, with headers flattened in between.
 */
package com.velmeren.shared.app.ui.chat.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Register(
    @SerializedName("address")
    var address: String,
    @SerializedName("headers")
    val headers: Headers,
    @SerializedName("type")
    val type: String,
    @SerializedName("appid")
    val appid: String,
    @SerializedName("appversion")
    val appversion: String
) : Parcelable {
    /**
     * Reads fields in write order; each cast to String throws if the parcel held a null string.
     */
    constructor(source: Parcel) : this(
        source.readString() as String,
        Headers.CREATOR.createFromParcel(source),
        source.readString() as String,
        source.readString() as String,
        source.readString() as String
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address)
        // Headers is written inline without class info, so the constructor reads it through
        // Headers.CREATOR at this same position.
        headers.writeToParcel(dest, 0)
        dest.writeString(type)
        dest.writeString(appid)
        dest.writeString(appversion)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Register> = object : Parcelable.Creator<Register> {
            override fun createFromParcel(source: Parcel): Register = Register(source)
            override fun newArray(size: Int): Array<Register?> = arrayOfNulls(size)
        }
    }
}
