/*
 * Carries a password entry as a Parcelable validation request under the fixed key "password".
 * getRequest copies only the raw value into ValidRequest's password. writeToParcel and CREATOR
 * handle both fields as a flag, then the optional ValidValue, then the string.
 */
package com.velmeren.shared.app.validation.models

import android.os.Parcel
import android.os.Parcelable

import com.velmeren.shared.app.validation.protocols.ValidationAPIRequest
import com.velmeren.shared.app.validation.protocols.ValidationAPIRequest.ValidValue
import com.google.gson.annotations.SerializedName

data class ValidPassword(
  @SerializedName("password") val password: ValidValue? = null,
  val value: String? = null) : ValidationAPIRequest, Parcelable {

  /**
   * A null value passes straight through as the request's password.
   */
  override fun getRequest(): ValidRequest {
      return ValidRequest(password = value)
    }

  override fun describeContents(): Int {
    return 0
  }

  override fun getResourceName(): String {
      return type
    }

  /**
   * flags is not forwarded; the nested write always receives 0.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (password != null) {
      parcel.writeInt(1)
      password.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeString(value)
  }

  companion object {
    const val type = "password"

    @JvmField
    val CREATOR: Parcelable.Creator<ValidPassword> = object : Parcelable.Creator<ValidPassword> {
      // A non-zero int means a ValidValue follows before the string.
      override fun createFromParcel(parcel: Parcel): ValidPassword {
        return ValidPassword(
          password = if (parcel.readInt() != 0) ValidValue.CREATOR.createFromParcel(parcel) else null,
          value = parcel.readString())
      }

      override fun newArray(size: Int): Array<ValidPassword?> {
        return arrayOfNulls(size)
      }
    }
  }
}
