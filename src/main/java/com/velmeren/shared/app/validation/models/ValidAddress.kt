/*
 * Request model for address checks. The partial address sits in value. getRequest flattens it into
 * a ValidRequest, using empty strings for missing fields, and getResourceName picks the resource
 * from the fields that are present.
 */
package com.velmeren.shared.app.validation.models

import com.velmeren.shared.app.validation.protocols.ValidationAPIRequest
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ValidAddress(@SerializedName("address") val address: ValidationAPIRequest.ValidAddressModel? = null,
                        val value: ValidRequest.ValidRequestAddress? = null) : ValidationAPIRequest {

    override fun getRequest(): ValidRequest {
        return ValidRequest(country = value?.country ?: "", zipcode = value?.zipcode ?: "", city = value?.city
                ?: "", street = value?.street ?: "")
    }

    /**
     * Checked in order. Zipcode alone gives "zipcode", zipcode with city gives "city", and all
     * three give "street". Any other mix, such as city without zipcode, falls to "country".
     */
    override fun getResourceName(): String {
        return when {
            this.value?.zipcode != null && this.value.city == null && this.value.street == null -> "zipcode"
            this.value?.zipcode != null && this.value.city != null && this.value.street == null -> "city"
            this.value?.zipcode != null && this.value.city != null && this.value.street != null -> "street"
            else -> "country"
        }
    }
}
