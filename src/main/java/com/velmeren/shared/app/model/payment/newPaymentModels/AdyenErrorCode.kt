/*
 * Holds a payment error record (status, code, message, type and PSP reference) and lets Android
 * pass it between components as a Parcelable. writeToParcel writes fields in the order the Parcel
 * constructor reads them back, since a Parcel holds values by position only. CREATOR is how
 * Android rebuilds an instance from a Parcel.
 */
package com.velmeren.shared.app.model.payment.newPaymentModels

import android.os.Parcel
import android.os.Parcelable

data class AdyenErrorCode(
    val __typename: String = "AdyenErrorCode",
    val status: Int?,
    val errorCode: String?,
    val message: String?,
    val errorType: String?,
    val pspReference: String?,

    ) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them. The non-null assertion on
     * __typename holds because the typename is always written from a non-null property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        // A non-zero marker precedes a present status value
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(__typename)
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(errorCode)
        parcel.writeString(message)
        parcel.writeString(errorType)
        parcel.writeString(pspReference)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdyenErrorCode> {
        override fun createFromParcel(parcel: Parcel): AdyenErrorCode {
            return AdyenErrorCode(parcel)
        }

        override fun newArray(size: Int): Array<AdyenErrorCode?> {
            return arrayOfNulls(size)
        }
    }
}
