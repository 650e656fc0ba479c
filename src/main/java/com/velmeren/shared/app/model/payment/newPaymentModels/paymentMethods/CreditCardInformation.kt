/*
 * Models a stored credit card as Gson reads it and moves it through a Parcel as four strings:
 * number, issuer, expiry month and expiry year. Any of them may be null.
 */
package com.velmeren.shared.app.model.payment.newPaymentModels.paymentMethods

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The member's stored credit card: the masked number, the issuer (e.g. VISA) and the expiry.
 */
data class CreditCardInformation(
    @SerializedName("primaryAccountNumber") val primaryAccountNumber: String? = null,
    @SerializedName("issuer") val issuer: String? = null,
    @SerializedName("expirationMonth") val expirationMonth: String? = null,
    @SerializedName("expirationYear") val expirationYear: String? = null
) : Parcelable {

    /**
     * Reads the four strings in exactly the order writeToParcel writes them. Both sides must
     * change together, or the values land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(primaryAccountNumber)
        parcel.writeString(issuer)
        parcel.writeString(expirationMonth)
        parcel.writeString(expirationYear)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CreditCardInformation> {
        override fun createFromParcel(parcel: Parcel): CreditCardInformation = CreditCardInformation(parcel)

        override fun newArray(size: Int): Array<CreditCardInformation?> = arrayOfNulls(size)
    }
}
