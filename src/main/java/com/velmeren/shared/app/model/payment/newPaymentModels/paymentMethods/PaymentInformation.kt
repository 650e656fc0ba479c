/*
 * Groups an active payment type with bank, card and member payment method details, read from JSON
 * by Gson and passed through Android Parcels. Each of the four nullable fields is written as an
 * int flag, 1 when present and 0 when null. The field's content follows only when the field is
 * present. The parcel constructor reads flags and content in that same sequence, so the field
 * order in writeToParcel and in the constructor arguments must match.
 */
package com.velmeren.shared.app.model.payment.newPaymentModels.paymentMethods

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentInformation(
    @SerializedName("activePaymentType") val activePaymentType: ActivePaymentType? = null,
    @SerializedName("bankInformation") val bankInformation: BankInformation? = null,
    @SerializedName("creditCardInformation") val creditCardInformation: CreditCardInformation? = null,
    @SerializedName("memberPaymentMethodInformation") val memberPaymentMethodInformation: MemberPaymentMethodInformation? = null
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, which keeps each readInt on its own flag. A
     * flag of 0 yields null and skips the content. For a setup that has only bank details, the
     * parcel holds 0, 1, the bank data, 0, 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { ActivePaymentType.valueOf(parcel.readString()!!) },
        parcel.readInt().takeIf { it != 0 }?.let { BankInformation.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { CreditCardInformation.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { MemberPaymentMethodInformation(parcel) }
    )

    /**
     * Each flag is written before its content so that the matching readInt in the parcel
     * constructor reads the flag and not the data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        activePaymentType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: run {
            parcel.writeInt(0)
        }
        bankInformation?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        creditCardInformation?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        memberPaymentMethodInformation?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentInformation> {
        override fun createFromParcel(parcel: Parcel): PaymentInformation {
            return PaymentInformation(parcel)
        }

        override fun newArray(size: Int): Array<PaymentInformation?> {
            return arrayOfNulls(size)
        }
    }
}
