package com.velmeren.shared.app.validation.protocols

import android.os.Parcel
import android.os.Parcelable
import com.velmeren.shared.app.validation.models.ValidRequest
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

interface ValidationAPIRequest : Parcelable {

    fun getResourceName(): String
    /**
     * Returns the body type that ValidationCallApi endpoints take.
     */
    fun getRequest(): ValidRequest

    @Parcelize
    data class ValidValue(
        @SerializedName("value")
        val value: String,

        @SerializedName("errorCode")
        val errorCode: Int
    ) : Parcelable

    /**
     * street and houseNumber are nullable, so they may be absent from the JSON; as data-class
     * array properties, equals and hashCode compare them by reference, not by content.
     */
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

    @Parcelize
    data class ValidAddressModel(
        @SerializedName("value")
        val value: ValidAddressValue,

        @SerializedName("errorCode")
        val errorCode: Int

    ) : Parcelable

}
