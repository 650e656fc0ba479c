/*
 * Carries a last-name entry as a Parcelable validation request under the fixed resource key
 * "lastname". Only the raw value goes into the built ValidRequest; in this class the lastname
 * ValidValue is used only when parceling.
 */
package com.velmeren.shared.app.validation.models

import android.os.Parcel
import android.os.Parcelable

import com.velmeren.shared.app.validation.protocols.ValidationAPIRequest
import com.velmeren.shared.app.validation.protocols.ValidationAPIRequest.ValidValue
import com.google.gson.annotations.SerializedName

data class ValidLastname(
  @SerializedName("lastname") val lastname: ValidValue? = null,
  val value: String? = null) : ValidationAPIRequest, Parcelable {

  override fun getRequest(): ValidRequest {
      return ValidRequest(lastname = value)
    }

  override fun describeContents(): Int {
    return 0
  }

  override fun getResourceName(): String {
      return type
    }

  /**
   * Either flag 1 and the ValidValue, or flag 0 alone, is written. The string follows in both
   * cases, so a null value is written as a null string.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (lastname != null) {
      parcel.writeInt(1)
      lastname.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeString(value)
  }

  companion object {
    const val type = "lastname"

    @JvmField
    val CREATOR: Parcelable.Creator<ValidLastname> = object : Parcelable.Creator<ValidLastname> {
      override fun createFromParcel(parcel: Parcel): ValidLastname {
        // These reads mirror the write order. Changing one side without the other would misalign
        // every field after the change.
        return ValidLastname(
          lastname = if (parcel.readInt() != 0) ValidValue.CREATOR.createFromParcel(parcel) else null,
          value = parcel.readString())
      }

      override fun newArray(size: Int): Array<ValidLastname?> {
        return arrayOfNulls(size)
      }
    }
  }
}
