/*
 * Wraps an optional AccountData as the top-level Parcelable. It writes a 1 flag followed by the
 * AccountData fields, or a lone 0 when the data is null, and createFromParcel reads the same
 * layout.
 */
package com.velmeren.shared.app.model.account.accountNewModels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Data(

	@field:SerializedName("accountData")
	val accountData: AccountData? = null
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
			override fun createFromParcel(parcel: Parcel): Data {
				val accountData = if (parcel.readInt() == 0) null else
					AccountData.CREATOR.createFromParcel(parcel)
				return Data(
					accountData = accountData
				)
			}
			override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// AccountData is written directly, not through writeParcelable, so the reader calls
		// AccountData.CREATOR itself.
		if (accountData != null) {
			parcel.writeInt(1)
			accountData.writeToParcel(parcel, 0)
		} else
			parcel.writeInt(0)
	}
}
