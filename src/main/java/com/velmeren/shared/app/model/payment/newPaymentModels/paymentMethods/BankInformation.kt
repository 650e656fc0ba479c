/*
 * Models a stored bank account (IBAN, BIC and the owner's address) that Gson fills from JSON and
 * that can travel in a Parcel. The outer class writes two strings and then the nested Address
 * behind an int presence flag. Address writes its seven strings in declaration order. Reading
 * mirrors writing exactly, so any change to the fields or their order must be made on both sides.
 */
package com.velmeren.shared.app.model.payment.newPaymentModels.paymentMethods

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The member's stored bank account (SEPA) with the account owner's address.
 */
data class BankInformation(
    @SerializedName("iban") val iban: String? = null,
    @SerializedName("bic") val bic: String? = null,
    @SerializedName("address") val address: Address? = null
) : Parcelable {

    /**
     * Reads in the order writeToParcel wrote: iban, bic, then the flag. A flag of 0 gives a null
     * address and reads nothing more; any other value reads an Address from the strings that
     * follow.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { Address(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iban)
        parcel.writeString(bic)
        // For example, a null address writes only a 0 after the two strings, so the reader stops
        // there.
        address?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BankInformation> {
        override fun createFromParcel(parcel: Parcel): BankInformation = BankInformation(parcel)

        override fun newArray(size: Int): Array<BankInformation?> = arrayOfNulls(size)
    }

    /**
     * The account owner's name and address.
     */
    data class Address(
        @SerializedName("firstName") val firstName: String? = null,
        @SerializedName("lastName") val lastName: String? = null,
        @SerializedName("street") val street: String? = null,
        @SerializedName("houseNumber") val houseNumber: String? = null,
        @SerializedName("zipCode") val zipCode: String? = null,
        @SerializedName("city") val city: String? = null,
        @SerializedName("country") val country: String? = null
    ) : Parcelable {

        /**
         * Must read the seven strings in the same order writeToParcel writes them. Swapping two
         * lines here would silently swap those two values.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(firstName)
            parcel.writeString(lastName)
            parcel.writeString(street)
            parcel.writeString(houseNumber)
            parcel.writeString(zipCode)
            parcel.writeString(city)
            parcel.writeString(country)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Address> {
            override fun createFromParcel(parcel: Parcel): Address = Address(parcel)

            override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
        }
    }
}
