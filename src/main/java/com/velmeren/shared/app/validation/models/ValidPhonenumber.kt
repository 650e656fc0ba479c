/*
 * Carries a phone-number entry as a Parcelable validation request under the key "phonenumber".
 * Unlike the single-string models, its value is a ValidRequestPhone. getRequest spreads that
 * object's phone number, country code and default country code into a ValidRequest. Parceling
 * writes two flagged sections in turn, the phoneNumber ValidValue and then value, and CREATOR
 * reads them back in that order.
 */
package com.velmeren.shared.app.validation.models

import android.os.Parcel
import android.os.Parcelable

import com.velmeren.shared.app.validation.models.ValidRequest.ValidRequestPhone
import com.velmeren.shared.app.validation.protocols.ValidationAPIRequest
import com.velmeren.shared.app.validation.protocols.ValidationAPIRequest.ValidValue
import com.google.gson.annotations.SerializedName

data class ValidPhonenumber(
  @SerializedName("phoneNumber") val phoneNumber: ValidValue? = null,
  val value: ValidRequestPhone? = null) : ValidationAPIRequest, Parcelable {

  /**
   * A null value, or a null field inside it, becomes an empty string, so these three request
   * fields never receive null.
   */
  override fun getRequest(): ValidRequest {
      return ValidRequest(phoneNumber = value?.phoneNumber ?: "",
                          countryCode = value?.countryCode ?: "",
                          defaultCountryCode = value?.defaultCountryCode ?: ""
          )
    }

  override fun describeContents(): Int {
    return 0
  }

  override fun getResourceName(): String {
      return type
    }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (phoneNumber != null) {
      parcel.writeInt(1)
      phoneNumber.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    // This second flag guards value the same way the first guards phoneNumber. With both null, the
    // parcel holds just two zeros.
    if (value != null) {
      parcel.writeInt(1)
      value.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
  }

  companion object {
    const val type = "phonenumber"

    @JvmField
    val CREATOR: Parcelable.Creator<ValidPhonenumber> = object : Parcelable.Creator<ValidPhonenumber> {
      override fun createFromParcel(parcel: Parcel): ValidPhonenumber {
        return ValidPhonenumber(
          phoneNumber = if (parcel.readInt() != 0) ValidValue.CREATOR.createFromParcel(parcel) else null,
          value = if (parcel.readInt() != 0) ValidRequestPhone.CREATOR.createFromParcel(parcel) else null)
      }

      override fun newArray(size: Int): Array<ValidPhonenumber?> {
        return arrayOfNulls(size)
      }
    }
  }
}
