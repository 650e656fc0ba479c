/*
 * Carries a gender entry as a Parcelable validation request. getRequest passes only the raw value
 * as the request's gender, and getResourceName returns the fixed key "gender". The parcel holds a
 * 1/0 flag, then the gender ValidValue when the flag is 1, then the string.
 */
package com.velmeren.shared.app.validation.models

import android.os.Parcel
import android.os.Parcelable

import com.velmeren.shared.app.validation.protocols.ValidationAPIRequest
import com.velmeren.shared.app.validation.protocols.ValidationAPIRequest.ValidValue
import com.google.gson.annotations.SerializedName

data class ValidGender(
  @SerializedName("gender") val gender: ValidValue? = null,
  val value: String? = null) : ValidationAPIRequest, Parcelable {

  override fun getRequest(): ValidRequest {
      return ValidRequest(gender = value)
    }

  override fun describeContents(): Int {
    return 0
  }

  override fun getResourceName(): String {
      return type
    }

  /**
   * For a null gender only a 0 is written, so on reading, the string comes straight after the
   * flag.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (gender != null) {
      parcel.writeInt(1)
      gender.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeString(value)
  }

  companion object {
    const val type = "gender"

    @JvmField
    val CREATOR: Parcelable.Creator<ValidGender> = object : Parcelable.Creator<ValidGender> {
      override fun createFromParcel(parcel: Parcel): ValidGender {
        return ValidGender(
          gender = if (parcel.readInt() != 0) ValidValue.CREATOR.createFromParcel(parcel) else null,
          value = parcel.readString())
      }

      override fun newArray(size: Int): Array<ValidGender?> {
        return arrayOfNulls(size)
      }
    }
  }
}
