/*
 * Holds the result of authorizing a prepayment with a stored card. Gson maps it from JSON keys
 * through the SerializedName annotations, and it can be passed between Android components as a
 * Parcelable. The parcel constructor reads fields in exactly the order writeToParcel writes them:
 * a presence flag and nested parcel for the error code, five strings, then a presence flag and the
 * enum name for the result. CREATOR rebuilds instances through that constructor.
 */
package com.velmeren.shared.app.model.payment.newPaymentModels.prepayment

import android.os.Parcel
import android.os.Parcelable

import com.velmeren.shared.app.model.payment.newPaymentModels.AdyenErrorCode
import com.velmeren.shared.app.model.payment.newPaymentModels.CreditCardAuthorizationResult
import com.google.gson.annotations.SerializedName

data class AuthorizeStoredCreditCardPrepayment(
    @SerializedName("adyenErrorCode")
    val adyenErrorCode: AdyenErrorCode?,
    @SerializedName("issuerUrl")
    val issuerUrl: String?,
    @SerializedName("md")
    val md: String?,
    @SerializedName("paRequest")
    val paRequest: String?,
    @SerializedName("pspReference")
    val pspReference: String?,
    @SerializedName("refusalReason")
    val refusalReason: String?,
    @SerializedName("result")
    val result: CreditCardAuthorizationResult?
): Parcelable {
    /**
     * Fields are read positionally, so a reorder on either side shifts every later field. The
     * result is restored with valueOf on its stored name, which throws IllegalArgumentException
     * for a name CreditCardAuthorizationResult lacks.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) AdyenErrorCode.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) CreditCardAuthorizationResult.valueOf(parcel.readString()!!) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag: 1 when set, 0 when null
        if (adyenErrorCode != null) {
            parcel.writeInt(1)
            // The nested object writes its own fields inline right after the flag, and the
            // constructor reads them back through AdyenErrorCode.CREATOR.
            adyenErrorCode.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        parcel.writeString(issuerUrl)
        parcel.writeString(md)
        parcel.writeString(paRequest)
        parcel.writeString(pspReference)
        parcel.writeString(refusalReason)
        if (result != null) {
            parcel.writeInt(1)
            // The constant's name is written, not its ordinal, so reordering enum constants keeps
            // round trips intact, but renaming one breaks reading older parcels.
            parcel.writeString(result.name)
        } else parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable machinery uses this CREATOR to rebuild instances and arrays of this
     * type.
     */
    companion object CREATOR : Parcelable.Creator<AuthorizeStoredCreditCardPrepayment> {
        override fun createFromParcel(parcel: Parcel): AuthorizeStoredCreditCardPrepayment {
            return AuthorizeStoredCreditCardPrepayment(parcel)
        }

        override fun newArray(size: Int): Array<AuthorizeStoredCreditCardPrepayment?> {
            return arrayOfNulls(size)
        }
    }
}
