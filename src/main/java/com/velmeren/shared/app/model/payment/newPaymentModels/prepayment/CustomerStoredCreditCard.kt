/*
 * Carries one stored card's details. Every field is optional and defaults to null, is mapped from
 * a JSON key by Gson, and can travel between Android components as a Parcelable. writeToParcel
 * writes nine strings, and the parcel constructor reads them back positionally in the same order.
 * writeString and readString keep nulls themselves, so unlike nested objects no presence flags are
 * needed. CREATOR rebuilds instances through that constructor.
 */
package com.velmeren.shared.app.model.payment.newPaymentModels.prepayment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CustomerStoredCreditCard(
    @SerializedName("accountHint")
    val accountHint: String? = null,
    @SerializedName("brandName")
    val brandName: String? = null,
    @SerializedName("expiryMonth")
    val expiryMonth: String? = null,
    @SerializedName("expiryYear")
    val expiryYear: String? = null,
    @SerializedName("holderName")
    val holderName: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("validFrom")
    val validFrom: String? = null
): Parcelable {
    /**
     * The nine readString calls must line up with the writes in writeToParcel, so any new field
     * needs the same position in both.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * This order is the format the parcel constructor expects: accountHint first, validFrom ninth
     * and last.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountHint)
        parcel.writeString(brandName)
        parcel.writeString(expiryMonth)
        parcel.writeString(expiryYear)
        parcel.writeString(holderName)
        parcel.writeString(id)
        parcel.writeString(state)
        parcel.writeString(token)
        parcel.writeString(validFrom)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerStoredCreditCard> {
        override fun createFromParcel(parcel: Parcel): CustomerStoredCreditCard {
            return CustomerStoredCreditCard(parcel)
        }

        /**
         * The returned array holds only nulls, and the caller fills each slot.
         */
        override fun newArray(size: Int): Array<CustomerStoredCreditCard?> {
            return arrayOfNulls(size)
        }
    }
}
