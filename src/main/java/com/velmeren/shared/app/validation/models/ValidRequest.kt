package com.velmeren.shared.app.validation.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * JSON body of every validation call. Each model fills only the fields of its own resource; the
 * others stay null and Gson leaves them out of the body.
 */
data class ValidRequest(
    @SerializedName("firstname") val firstname: String? = null,
    @SerializedName("lastname") val lastname: String? = null,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("birthdate") val birthdate: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("password") val password: String? = null,
    @SerializedName("phoneNumber") val phoneNumber: String? = null,
    @SerializedName("countryCode") val countryCode: String? = null,
    @SerializedName("defaultCountryCode") val defaultCountryCode: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("zipcode") val zipcode: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("street") val street: String? = null
) {

    /**
     * The three parts of a phone number check. Written by hand (not @Parcelize) because
     * ValidPhonenumber reads it back through CREATOR.
     */
    data class ValidRequestPhone(
        val phoneNumber: String?,
        val countryCode: String?,
        val defaultCountryCode: String?
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(phoneNumber)
            parcel.writeString(countryCode)
            parcel.writeString(defaultCountryCode)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ValidRequestPhone> = object : Parcelable.Creator<ValidRequestPhone> {
                override fun createFromParcel(parcel: Parcel): ValidRequestPhone =
                    ValidRequestPhone(parcel.readString(), parcel.readString(), parcel.readString())

                override fun newArray(size: Int): Array<ValidRequestPhone?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The parts of an address check; which of them are set picks the resource (see ValidAddress).
     */
    @Parcelize
    data class ValidRequestAddress(
        val country: String?,
        val zipcode: String?,
        val city: String?,
        val street: String?
    ) : Parcelable
}
