/*
 * Holds one account transaction mapped from JSON by Gson and makes it Parcelable, nesting an
 * ExpertListingInfo inside its own parcel. The reads in the parcel constructor mirror
 * writeToParcel field for field. The nested object, the Int and the enum each get a leading int
 * flag so that null survives the trip.
 */
package com.velmeren.shared.app.model.account.accountNewModels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Transaction(
    @SerializedName("amount")
    val amount: String?=null,
    @SerializedName("date")
    val date: String?=null,
    @SerializedName("dateTime")
    val dateTime: String?=null,
    @SerializedName("durationMin")
    val durationMin: String?=null,
    @SerializedName("expertListingInfo")
    var expertListingInfo: ExpertListingInfo?=null,
    @SerializedName("expertNo")
    val expertNo: String?=null,
    @SerializedName("operation")
    val operation: String?=null,
    @SerializedName("price")
    val price: String?=null,
    @SerializedName("priceMin")
    val priceMin: String?=null,
    @SerializedName("product")
    val product: String?=null,
    @SerializedName("productTypeNo")
    val productTypeNo: Int?=null,
    @SerializedName("transactionId")
    val transactionId: String?=null,
    @SerializedName("transactionType")
    val transactionType: TransactionType?=null
):Parcelable {
    /**
     * A flag of 1 hands the same parcel to ExpertListingInfo, which reads its own fields before
     * reading goes on with expertNo. The enum comes back through valueOf on the stored name, so a
     * name with no matching constant throws. The !! holds because a set flag is always followed by
     * a written name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) ExpertListingInfo.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) TransactionType.valueOf(parcel.readString()!!) else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(date)
        parcel.writeString(dateTime)
        parcel.writeString(durationMin)
        // A local copy is needed because the property is a var and cannot be smart-cast.
        val expertListingInfo = this.expertListingInfo
        if (expertListingInfo != null) {
            parcel.writeInt(1)
            // The nested fields are written inline with no length prefix, so the reader must read
            // exactly what was written.
            expertListingInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(expertNo)
        parcel.writeString(operation)
        parcel.writeString(price)
        parcel.writeString(priceMin)
        parcel.writeString(product)
        if (productTypeNo != null) {
            parcel.writeInt(1)
            parcel.writeInt(productTypeNo)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(transactionId)
        if (transactionType != null) {
            parcel.writeInt(1)
            // Stored by name, not by ordinal, so reordering the constants leaves parcelled values
            // readable.
            parcel.writeString(transactionType.name)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Transaction> {
        override fun createFromParcel(parcel: Parcel): Transaction {
            return Transaction(parcel)
        }

        override fun newArray(size: Int): Array<Transaction?> {
            return arrayOfNulls(size)
        }
    }


}
