/*
 * Carries a first-name entry as a validation request that can cross Android Parcels. getRequest
 * sends only the raw value as the request's firstname. writeToParcel and CREATOR must agree on
 * field order: a 1/0 presence flag, then the optional ValidValue, then the string.
 */
package com.velmeren.shared.app.validation.models

import android.os.Parcel
import android.os.Parcelable

import com.velmeren.shared.app.validation.protocols.ValidationAPIRequest
import com.velmeren.shared.app.validation.protocols.ValidationAPIRequest.ValidValue
import com.google.gson.annotations.SerializedName

data class ValidFirstname(
  @SerializedName("firstname") val firstname: ValidValue? = null,
  val value: String? = null) : ValidationAPIRequest, Parcelable {

  /**
   * The firstname ValidValue is not used here; only value reaches the request.
   */
  override fun getRequest(): ValidRequest {
      return ValidRequest(firstname = value)
    }

  override fun describeContents(): Int {
    return 0
  }

  override fun getResourceName(): String {
     return type
    }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (firstname != null) {
      parcel.writeInt(1)
      firstname.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeString(value)
  }

  companion object {
    const val type = "firstname"

    @JvmField
    val CREATOR: Parcelable.Creator<ValidFirstname> = object : Parcelable.Creator<ValidFirstname> {
      override fun createFromParcel(parcel: Parcel): ValidFirstname {
        // Kotlin evaluates these arguments in written order, so the reads follow the same sequence
        // as writeToParcel.
        return ValidFirstname(
          firstname = if (parcel.readInt() != 0) ValidValue.CREATOR.createFromParcel(parcel) else null,
          value = parcel.readString())
      }

      override fun newArray(size: Int): Array<ValidFirstname?> {
        return arrayOfNulls(size)
      }
    }
  }
}
