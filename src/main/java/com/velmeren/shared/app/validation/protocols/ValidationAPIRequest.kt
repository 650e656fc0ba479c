/*
 * Declares the contract that validation requests implement, a resource name plus a ValidRequest
 * body, together with the value types that carry a result and its error code through Gson and
 * Parcelable.
 */
package com.velmeren.shared.app.validation.protocols

import android.os.Parcel
import android.os.Parcelable
import com.velmeren.shared.app.validation.models.ValidRequest
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

interface ValidationAPIRequest : Parcelable {

    fun getResourceName(): String
    fun getRequest(): ValidRequest

    /**
     * Written by hand (not @Parcelize): the models read it back through CREATOR.
     */
    data class ValidValue(
        @SerializedName("value")
        val value: String,

        @SerializedName("errorCode")
        val errorCode: Int
    ) : Parcelable {

        /**
         * The write order must match createFromParcel, which reads value first and then errorCode.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(value)
            parcel.writeInt(errorCode)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ValidValue> = object : Parcelable.Creator<ValidValue> {
                // A null string read back becomes an empty value, so value stays non-null.
                override fun createFromParcel(parcel: Parcel): ValidValue = ValidValue(parcel.readString() ?: "", parcel.readInt())

                override fun newArray(size: Int): Array<ValidValue?> = arrayOfNulls(size)
            }
        }
    }

    @Parcelize
    data class ValidAddressValue(
        @SerializedName("country")
        val country: Array<String>,

        @SerializedName("zipcode")
        val zipcode: Array<String>,

        @SerializedName("city")
        val city: Array<String>,

        @SerializedName("street")
        val street: Array<String>?,

        @SerializedName("houseNumber")
        val houseNumber: Array<String>?
    ) : Parcelable

    /**
     * Pairs an address value with its error code, mirroring the shape of ValidValue for address
     * results.
     */
    @Parcelize
    data class ValidAddressModel(
        @SerializedName("value")
        val value: ValidAddressValue,

        @SerializedName("errorCode")
        val errorCode: Int

    ) : Parcelable

}
