/*
 * Monthly balance entry that Gson reads from JSON, with the key "month" filling date; Parcelize
 * generates the Parcelable code.
 */
package com.velmeren.shared.app.model.balance

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BalanceFragmentModel(
        @SerializedName("month")
        val date: String,
        @SerializedName("balance")
        val balance: Float
): Parcelable
