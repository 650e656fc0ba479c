/*
 * Holds a user name and password for a Gson-serialized request body and makes the pair Parcelable,
 * so it can be passed between Android components.
 */
package com.velmeren.shared.app.networking.body

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoginData(
    @SerializedName("userName")
    var userName: String? = null,

    @SerializedName("password")
    var password: String? = null
): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LoginData> = object :
            Parcelable.Creator<LoginData> {
            override fun createFromParcel(parcel: Parcel): LoginData {
                // Reads must follow the write order in writeToParcel: user name first, then
                // password; either may come back null.
                return LoginData(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<LoginData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userName)
        parcel.writeString(password)
    }
}
