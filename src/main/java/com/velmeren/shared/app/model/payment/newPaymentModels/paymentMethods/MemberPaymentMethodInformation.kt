/*
 * Holds three optional strings that Gson maps to the JSON keys creditCard, directDebit and
 * prepayment, and carries them through Android Parcels. The parcel constructor reads the strings
 * in the same order that writeToParcel writes them, so the two must change together.
 */
package com.velmeren.shared.app.model.payment.newPaymentModels.paymentMethods

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MemberPaymentMethodInformation(
    @SerializedName("creditCard") val creditCard: String? = null,
    @SerializedName("directDebit") val directDebit: String? = null,
    @SerializedName("prepayment") val prepayment: String? = null
) : Parcelable {

    /**
     * writeString accepts null and readString returns it, so these fields need no presence flag,
     * unlike the nullable fields in PaymentInformation.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(creditCard)
        parcel.writeString(directDebit)
        parcel.writeString(prepayment)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberPaymentMethodInformation> {
        override fun createFromParcel(parcel: Parcel): MemberPaymentMethodInformation {
            return MemberPaymentMethodInformation(parcel)
        }

        override fun newArray(size: Int): Array<MemberPaymentMethodInformation?> {
            return arrayOfNulls(size)
        }
    }
}
