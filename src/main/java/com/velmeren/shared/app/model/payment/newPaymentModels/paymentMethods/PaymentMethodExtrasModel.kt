/*
 * Describes one row of a payment method list. Each row has an icon int, a title and a
 * PaymentExtraTypes value, which it overrides from PaymentModelGeneral, plus optional card details
 * and two mutable selection flags. The row maps to JSON through Gson and travels through Android
 * Parcels. Required fields and the three strings are written directly, and the four nullable enum
 * and Boolean fields each get a presence int before their value. The companion's invoke lets
 * callers build a row with the list's own parameter names.
 */
package com.velmeren.shared.app.model.payment.newPaymentModels.paymentMethods

import android.os.Parcel
import android.os.Parcelable

import com.velmeren.shared.app.model.payment.newPaymentModels.CardStatusTypes
import com.velmeren.shared.app.ui.myBelrozo.payment.PaymentModelGeneral
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentMethods.PaymentExtraTypes
import com.google.gson.annotations.SerializedName

import common.android.utils.services.UtilService

data class PaymentMethodExtrasModel(
    @SerializedName("icon") override val icon: Int,
    @SerializedName("title") override val title: String,
    @SerializedName("paymentExtraTypes") override val paymentExtraTypes: PaymentExtraTypes,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("methodToken") val methodToken: String? = null,
    @SerializedName("date") val date: String? = null,
    @SerializedName("cardType") val cardType : UtilService.CCType? = null,
    @SerializedName("status") val status: CardStatusTypes? = null,
    @SerializedName("showSelection") var showSelection: Boolean? = null,
    @SerializedName("selected") override var selected: Boolean? = null
) : PaymentModelGeneral(), Parcelable {
    /**
     * Reads fields in writeToParcel's order. The !! calls expect title and the type name that this
     * class always writes. valueOf throws IllegalArgumentException if a name matches no constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        PaymentExtraTypes.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { UtilService.CCType.valueOf(parcel.readString()!!) },
        parcel.readInt().takeIf { it != 0 }?.let { CardStatusTypes.valueOf(parcel.readString()!!) },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() !=0 }
        ,
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() !=0 }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(icon)
        parcel.writeString(title)
        // The enum is stored by name so that valueOf can rebuild it in the parcel constructor.
        parcel.writeString(paymentExtraTypes.name)
        // subtitle, methodToken and date may be null, and writeString carries that without a
        // separate flag.
        parcel.writeString(subtitle)
        parcel.writeString(methodToken)
        parcel.writeString(date)
        cardType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: run {
            parcel.writeInt(0)
        }
        status?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: run {
            parcel.writeInt(0)
        }
        // Each Boolean becomes a presence flag and then 1 or 0, which keeps null, true and false
        // distinct. false is stored as 1,0, true as 1,1, and null as a single 0.
        showSelection?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        selected?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)

        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethodExtrasModel> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodExtrasModel {
            return PaymentMethodExtrasModel(parcel)
        }

        override fun newArray(size: Int): Array<PaymentMethodExtrasModel?> {
            return arrayOfNulls(size)
        }

        /**
         * A stored card's row under the names the payment list uses: paymentMethodType, info, token,
         * expDate, cardStatus and isSelected are paymentExtraTypes, subtitle, methodToken, date, status
         * and selected.
         */
        operator fun invoke(
            icon: Int, title: String, paymentMethodType: PaymentExtraTypes, info: String?, token: String?, expDate: String?,
            cardType: UtilService.CCType?, cardStatus: CardStatusTypes?, showSelection: Boolean?, isSelected: Boolean?
        ) = PaymentMethodExtrasModel(icon, title, paymentMethodType, info, token, expDate, cardType, cardStatus, showSelection, isSelected)
    }
}
