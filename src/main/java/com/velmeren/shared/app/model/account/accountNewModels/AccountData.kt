/*
 * Holds an account's balance, phone numbers and optional transactions, filled by Gson through the
 * serialized names and passed as a Parcelable. Reader and writer must keep the same order: three
 * strings, a presence flag, then a count and the transactions.
 */
package com.velmeren.shared.app.model.account.accountNewModels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountData(

	@field:SerializedName("balance")
	val balance: String? = null,

	@field:SerializedName("nationalPhoneNumber")
	val nationalPhoneNumber: String? = null,

	@field:SerializedName("phoneNumber")
	val phoneNumber: String? = null,

	@field:SerializedName("transactions")
	val transactions: List<Transaction>? = null
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<AccountData> = object : Parcelable.Creator<AccountData> {
			override fun createFromParcel(parcel: Parcel): AccountData {
				val balance = parcel.readString()
				val nationalPhoneNumber = parcel.readString()
				val phoneNumber = parcel.readString()
				// A 0 flag restores null rather than an empty list, so null and empty stay
				// distinct after the round trip.
				val transactions = if (parcel.readInt() == 0) null else
					ArrayList<Transaction>().apply {
						// The count is read once when the range is built. Each Transaction is read
						// by its own CREATOR because writeToParcel writes them without a class
						// name.
						for (i in 0 until parcel.readInt())
							add(Transaction.CREATOR.createFromParcel(parcel))
					}
				return AccountData(
					balance = balance,
					nationalPhoneNumber = nationalPhoneNumber,
					phoneNumber = phoneNumber,
					transactions = transactions
				)
			}
			override fun newArray(size: Int): Array<AccountData?> = arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(balance)
		parcel.writeString(nationalPhoneNumber)
		parcel.writeString(phoneNumber)
		if (transactions != null) {
			parcel.writeInt(1)
			parcel.writeInt(transactions.size)
			transactions.forEach { it.writeToParcel(parcel, 0) }
		} else
			parcel.writeInt(0)
	}
}
