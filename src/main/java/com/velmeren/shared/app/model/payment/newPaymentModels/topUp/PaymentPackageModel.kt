/*
 * Holds one top-up package entry (icon, title, price and its display text), filled from JSON
 * through the Gson field names and passed between Android components as a Parcelable.
 * writeToParcel writes the four fields in constructor order and CREATOR reads them back in the
 * same order, so the two must change together.
 */
package com.velmeren.shared.app.model.payment.newPaymentModels.topUp

import android.os.Parcel
import android.os.Parcelable
import com.velmeren.shared.app.ui.myBelrozo.payment.PaymentModelGeneral
import com.google.gson.annotations.SerializedName

data class PaymentPackageModel(
    @SerializedName("icon")
    override var icon: Int = 0,

    @SerializedName("title")
    override var title: String,

    @SerializedName("price")
    val price: Double,

    @SerializedName("priceDisplay")
    val priceDisplay: String = "",

    ): PaymentModelGeneral(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(icon)
        parcel.writeString(title)
        parcel.writeDouble(price)
        parcel.writeString(priceDisplay)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentPackageModel> {
        override fun createFromParcel(parcel: Parcel): PaymentPackageModel {
            // The !! on both string reads relies on title and priceDisplay having been written as
            // non-null strings by writeToParcel.
            return PaymentPackageModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<PaymentPackageModel?> {
            return arrayOfNulls(size)
        }
    }
}
