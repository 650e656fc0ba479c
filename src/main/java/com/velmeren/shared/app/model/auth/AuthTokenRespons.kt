/*
 * Holds a token endpoint reply whose fields Gson fills from the JSON keys shown, and passes it
 * between Android components as a Parcelable. writeToParcel emits the nine fields in declaration
 * order, and Creator.createFromParcel reads the same sequence back by position. Adding, removing
 * or reordering a field therefore means editing both methods, including the flag handling of the
 * three nullable Ints.
 */
package com.velmeren.shared.app.model.auth

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AuthTokenRespons(
    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("expires_in")
    val expiresIn: Int?,
    @SerializedName("id_token")
    val idToken: String?,
    @SerializedName("not-before-policy")
    val notBeforePolicy: Int?,
    @SerializedName("refresh_expires_in")
    val refreshExpiresIn: Int?,
    @SerializedName("refresh_token")
    val refreshToken: String?,
    @SerializedName("scope")
    val scope: String?,
    @SerializedName("session_state")
    val sessionState: String?,
    @SerializedName("token_type")
    val tokenType: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        // For example, an expiresIn of 3600 writes 1 then 3600, and a null writes only 0, so the
        // reader consumes two ints or one.
        if (expiresIn != null) {
            parcel.writeInt(1)
            parcel.writeInt(expiresIn)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(idToken)
        if (notBeforePolicy != null) {
            parcel.writeInt(1)
            parcel.writeInt(notBeforePolicy)
        } else {
            parcel.writeInt(0)
        }
        if (refreshExpiresIn != null) {
            parcel.writeInt(1)
            parcel.writeInt(refreshExpiresIn)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(refreshToken)
        parcel.writeString(scope)
        parcel.writeString(sessionState)
        // tokenType is written last, and createFromParcel reads it last and asserts it is
        // non-null, matching its non-null type.
        parcel.writeString(tokenType)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AuthTokenRespons> {
        override fun createFromParcel(parcel: Parcel): AuthTokenRespons {
            // Nullable ints are preceded by a presence flag
            return AuthTokenRespons(
                parcel.readString(),
                parcel.readInt().let { if (it != 0) parcel.readInt() else null },
                parcel.readString(),
                parcel.readInt().let { if (it != 0) parcel.readInt() else null },
                parcel.readInt().let { if (it != 0) parcel.readInt() else null },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        /**
         * newArray returns a null-filled array of the requested size for the framework to fill
         * when it unparcels arrays.
         */
        override fun newArray(size: Int): Array<AuthTokenRespons?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthTokenRespons> = Creator()
    }
}
