/*
 * Formats and checks credit card input from the UI, and maps the four card authorization GraphQL
 * responses into one presentation model. Card number and expiry checks call Adyen's
 * CardValidationUtils, while security code checks use a local regex. The expiry helpers share the
 * "MM.YYYY" text form: pairDate parses it for validateExpiryDate, and the EditText helper writes
 * it. Each mapper builds a fresh AuthorizeCreditCard and fills it from its mutation's payload when
 * one is present. It then copies the response errors.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment

import android.widget.EditText
import com.velmeren.shared.app.AuthorizeCreditCard3DSMutation
import com.velmeren.shared.app.AuthorizeCreditCardMutation
import com.velmeren.shared.app.AuthorizeCreditCardPrepayment3DSMutation
import com.velmeren.shared.app.AuthorizeCreditCardPrepaymentMutation
import com.velmeren.shared.app.base.removeSpaces
import com.velmeren.shared.app.model.payment.newPaymentModels.AdyenErrorCode
import com.velmeren.shared.app.model.payment.newPaymentModels.CardStatusTypes
import com.velmeren.shared.app.model.payment.newPaymentModels.authorizeCreditCardResponse.AuthorizeCreditCard
import com.adyen.checkout.card.CardValidationUtils
import com.adyen.checkout.card.data.ExpiryDate
import com.apollographql.apollo.api.Response
import com.google.gson.Gson
import common.android.utils.services.UtilService
import java.util.Locale

/**
 * Rebuilds the number one digit at a time and adds a space after every fourth digit unless that
 * digit is the last one. For example, "123456" becomes "1234 56" and "12345678" becomes "1234
 * 5678" with no trailing space.
 */
fun String.formatCreditCardNumber(): String {
    val digits = this.removeSpaces()
    var res = ""
    var index = 0
    while (index < digits.length) {
        res += digits.substring(index, index + 1)

        if ((index != 0 && (index + 1) % 4 == 0) && index < (digits.length - 1)) res += " "
        index++
    }
    return res
}

/**
 * Spaces are removed first, so formatted input such as "1234 5678 ..." is validated by Adyen as
 * plain digits.
 */
fun String.validateCardNumber(): Boolean {
    val cardNumber = this.removeSpaces()
    val result = CardValidationUtils.validateCardNumber(cardNumber)
    return result.isValid
}

fun String?.validateExpiryDate(): Boolean {
    if (this.isNullOrEmpty()) return false
    // A string that pairDate cannot parse yields null, so the elvis operator turns it into false
    // instead of calling Adyen.
    val expireStringIsValid = this.pairDate()?.let { expireDatePair ->
        val result = CardValidationUtils.validateExpiryDate(ExpiryDate(expireDatePair.first, expireDatePair.second))
        result.isValid
    } ?: false
    return expireStringIsValid
}

fun String.validateSecurityCode(): Boolean {
    // The regex allows only 3 or 4 digits, so "12345" and "12a" fail even though they pass the
    // length check.
    if (this.length >= 3) {
        val secReg = Regex("^[0-9]{3,4}$")
        return secReg.matches(this)
    }
    return false
}

fun String?.detectCardType(): UtilService.CCType {
    if (this == null) return UtilService.CCType.UNKNOWN
    // Matching is exact and case-sensitive, so "VISA" or any code not listed falls through to
    // UNKNOWN.
    when (this) {
        "visa" -> return UtilService.CCType.GVISA
        "mc" -> return UtilService.CCType.GMASTERCARD
        "amex" -> return UtilService.CCType.GMASTERCARD
    }
    return UtilService.CCType.UNKNOWN
}

fun String?.detectCardStatus(): CardStatusTypes {
    // The value is upper-cased before matching, so "active" maps to ACTIVE. Null and unknown
    // strings fall through to VALID, the same result as "VALID".
    when (this?.toUpperCase(Locale.getDefault())) {
        "ACTIVE" -> return CardStatusTypes.ACTIVE
        "VALID" -> return CardStatusTypes.VALID
    }
    return CardStatusTypes.VALID
}

fun String?.pairDate(): Pair<Int, Int>? {
    if (this.isNullOrEmpty()) return null
    // The first part is taken as the month and the last part as the year. For example, "5.30"
    // gives (5, 30). A string without a dot gives the same number twice, so "12" gives (12, 12).
    // Any part that is not a number makes the whole result null.
    val dateParts = this.split(".")
    val month = dateParts.firstOrNull()?.toIntOrNull() ?: return null
    val year = dateParts.lastOrNull()?.toIntOrNull() ?: return null
    return Pair(month, year)
}


// Sets the "MM.YYYY" text when both parts are given; returns "" otherwise.
fun EditText.getFormattedCreditCardExpirationDate(month: Int?, year: Int?): Any {
    if (month == null) return ""
    return year?.let {
        // The month is padded to two digits and the year to four, so month 3 and year 27 become
        // "03.0027".
        val date = String.format(Locale.getDefault(), "%02d.%04d", month, year)
        setText(date)
    } ?: ""
}


fun Response<AuthorizeCreditCardMutation.Data>.mapGqlToPresenterModel(): AuthorizeCreditCard {
    val pModel = AuthorizeCreditCard()
    this.data?.authorizeCreditCard?.let { card ->
        pModel.apply {
            issuerUrl = card.issuerUrl
            md = card.md
            paRequest = card.paRequest
            pspReference = card.pspReference
            refusalReason = card.refusalReason
            result = card.result
            // Gson serializes the generated GraphQL error object and parses it back as the model
            // class, so fields are copied by matching JSON names. A null code becomes "null" JSON
            // and comes back as null.
            adyenErrorCode = Gson().let {
                it.fromJson(it.toJson(card.adyenErrorCode), AdyenErrorCode::class.java)
            }
        }
    }
    // Errors are copied even when data is absent, so callers get an empty model that still carries
    // the GraphQL errors.
    pModel.errors = this.errors
    return pModel
}

/**
 * Prepayment variant of the mapping, with the same field copy, Gson conversion and error handling
 * as the mapper above.
 */
fun Response<AuthorizeCreditCardPrepaymentMutation.Data>.mapGqlToPresenterModelPrepayment(): AuthorizeCreditCard {
    val pModel = AuthorizeCreditCard()
    this.data?.authorizeCreditCardPrepayment?.let { authorizeCreditCardPrepayment ->
        pModel.apply {
            issuerUrl = authorizeCreditCardPrepayment.issuerUrl
            md = authorizeCreditCardPrepayment.md
            paRequest = authorizeCreditCardPrepayment.paRequest
            pspReference = authorizeCreditCardPrepayment.pspReference
            refusalReason = authorizeCreditCardPrepayment.refusalReason
            result = authorizeCreditCardPrepayment.result
            adyenErrorCode = Gson().let {
                it.fromJson(it.toJson(authorizeCreditCardPrepayment.adyenErrorCode), AdyenErrorCode::class.java)
            }
        }
    }
    pModel.errors = this.errors
    return pModel
}

/**
 * 3DS prepayment variant, reading the authorizeCreditCardPrepayment3DS payload the same way.
 */
fun Response<AuthorizeCreditCardPrepayment3DSMutation.Data>.mapGqlToPresenterModel3DSPrepayment(): AuthorizeCreditCard {
    val pModel = AuthorizeCreditCard()
    this.data?.authorizeCreditCardPrepayment3DS?.let { authorizeCreditCardPrepayment ->
        pModel.apply {
            issuerUrl = authorizeCreditCardPrepayment.issuerUrl
            md = authorizeCreditCardPrepayment.md
            paRequest = authorizeCreditCardPrepayment.paRequest
            pspReference = authorizeCreditCardPrepayment.pspReference
            refusalReason = authorizeCreditCardPrepayment.refusalReason
            result = authorizeCreditCardPrepayment.result
            adyenErrorCode = Gson().let {
                it.fromJson(it.toJson(authorizeCreditCardPrepayment.adyenErrorCode), AdyenErrorCode::class.java)
            }
        }
    }
    pModel.errors = this.errors
    return pModel
}

/**
 * 3DS variant of the plain card authorization, reading the authorizeCreditCard3DS payload the same
 * way.
 */
fun Response<AuthorizeCreditCard3DSMutation.Data>.mapGqlToPresenterModel3DS(): AuthorizeCreditCard {
    val pModel = AuthorizeCreditCard()
    this.data?.authorizeCreditCard3DS?.let { card ->
        pModel.apply {
            issuerUrl = card.issuerUrl
            md = card.md
            paRequest = card.paRequest
            pspReference = card.pspReference
            refusalReason = card.refusalReason
            result = card.result
            adyenErrorCode = Gson().let {
                it.fromJson(it.toJson(card.adyenErrorCode), AdyenErrorCode::class.java)
            }
        }
    }
    pModel.errors = this.errors
    return pModel
}
