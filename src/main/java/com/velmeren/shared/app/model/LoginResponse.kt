/*
 * Server login result holding an optional error and optional login data, parsed by Gson and made
 * Parcelable. Both fields are written and read in the same order, error first.
 */
package com.velmeren.shared.app.model

import android.os.Parcel
import android.os.Parcelable
import com.velmeren.shared.app.model.errors.Error
import com.velmeren.shared.app.networking.body.LoginData
import com.google.gson.annotations.SerializedName

data class LoginResponse (@SerializedName("error")
                          val error : Error? = null,
                          @SerializedName("loginData")
                          val loginData : LoginData? = null): Parcelable {
    /**
     * The error goes through readParcelable with this class's loader, while loginData uses a
     * presence flag followed by LoginData's own creator.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(LoginResponse::class.java.classLoader),
            if (parcel.readInt() != 0) LoginData.CREATOR.createFromParcel(parcel) else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(error, flags)
        if (loginData != null) {
            parcel.writeInt(1)
            // loginData is written inline rather than through writeParcelable, so the constructor
            // must read it with LoginData.CREATOR and not readParcelable.
            loginData.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginResponse> {
        override fun createFromParcel(parcel: Parcel): LoginResponse {
            return LoginResponse(parcel)
        }

        override fun newArray(size: Int): Array<LoginResponse?> {
            return arrayOfNulls(size)
        }
    }


}
