/*
 * Request model for birthdate checks. getRequest puts the raw value, null included, into
 * ValidRequest's birthdate field, and getResourceName always returns the constant type
 * "birthdate".
 */
package com.velmeren.shared.app.validation.models

import com.velmeren.shared.app.validation.protocols.ValidationAPIRequest
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ValidBirthdate(@SerializedName("birthdate") val birthdate: ValidationAPIRequest.ValidValue? = null, val value: String? = null) : ValidationAPIRequest {

    override fun getRequest(): ValidRequest {
        return ValidRequest(birthdate = value)
    }

    override fun getResourceName(): String {
        return type
    }

    companion object {
        const val type = "birthdate"
    }

}
