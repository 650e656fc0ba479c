/*
 * Carries the result of a credit card authorization request, filled by Gson from the JSON keys
 * named in each SerializedName. Every property is nullable and defaults to null, so a response
 * that lacks a key leaves that property null. The errors list maps from the key "error", not
 * "errors". The secondary constructor sets only result and errors and leaves every other property
 * null.
 */
package com.velmeren.shared.app.model.payment.newPaymentModels.authorizeCreditCardResponse

import com.velmeren.shared.app.model.payment.newPaymentModels.AdyenErrorCode
import com.velmeren.shared.app.type.CreditCardAuthorizationResult
import com.apollographql.apollo.api.Error
import com.google.gson.annotations.SerializedName

data class AuthorizeCreditCard(

    @SerializedName("issuerUrl")
    var issuerUrl: String? = null,

    @SerializedName("md")
    var md: String? = null,

    @SerializedName("paRequest")
    var paRequest: String? = null,

    @SerializedName("pspReference")
    var pspReference: String? = null,

    @SerializedName("refusalReason")
    var refusalReason: String? = null,

    @SerializedName("result")
    var result: CreditCardAuthorizationResult? = null,

    @SerializedName("adyenErrorCode")
    var adyenErrorCode: AdyenErrorCode? = null,
    @SerializedName("error")
    var errors: List<Error>? = null
) {
    /**
     * An outcome known only by its result (authorisationResultCode) and errors, as the reader app's
     * card save gives it.
     */
    constructor(authorisationResultCode: CreditCardAuthorizationResult?, errors: List<Error>?) :
        this(result = authorisationResultCode, errors = errors)
}
