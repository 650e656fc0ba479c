/*
 * Holds the fields of a password-grant token request, mapped by Gson to the snake_case keys shown,
 * and lets it travel between Android components as a Parcelable. writeToParcel writes the five
 * strings in constructor order, and Creator reads them back by position, so the two must change
 * together.
 */
package com.velmeren.shared.app.model.auth

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AuthTokenRequest(
    @SerializedName("grant_type")
    val grantType: String = "password",
    @SerializedName("username")
    val username: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("scope")
    val scope: String = "openid",
    @SerializedName("client_id")
    val clientId: String = "webapp"
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(grantType)
        parcel.writeString(username)
        parcel.writeString(password)
        parcel.writeString(scope)
        parcel.writeString(clientId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AuthTokenRequest> {
        override fun createFromParcel(parcel: Parcel): AuthTokenRequest {
            // Arguments are positional, so each readString fills the parameter written at the same
            // position, and the written values replace the defaults.
            return AuthTokenRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AuthTokenRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthTokenRequest> = Creator()
    }
}
