package com.velmeren.shared.app.validation.errors

import androidx.annotation.StringRes

import com.thecircle.R

import common.android.utils.localization.Localization

/**
 * Field errors of the validation service: errorID is the code the service answers (with HTTP 409),
 * rawValue the localized message shown under the field. SERVER stands for any code not listed,
 * ENCODING for an answer that could not be read.
 */
enum class ValidationErrors(val errorID: Int, @StringRes private val message: Int) {
    ERROR10001(10001, R.string.validation_error_10001),
    ERROR10011(10011, R.string.validation_error_10011),
    ERROR10012(10012, R.string.validation_error_10012),
    ERROR10013(10013, R.string.validation_error_10013),
    ERROR10020(10020, R.string.validation_error_10020),
    ERROR10022(10022, R.string.validation_error_10022),
    ERROR10030(10030, R.string.validation_error_10030),
    ERROR10031(10031, R.string.validation_error_10031),
    ERROR10032(10032, R.string.validation_error_10032),
    ERROR10033(10033, R.string.validation_error_10033),
    ERROR10034(10034, R.string.validation_error_10034),
    ERROR10035(10035, R.string.validation_error_10035),
    ERROR10036(10036, R.string.validation_error_10036),
    ERROR10037(10037, R.string.validation_error_10037),
    ERROR10040(10040, R.string.validation_error_10040),
    ERROR10050(10050, R.string.validation_error_10050),
    ERROR10061(10061, R.string.validation_error_10061),
    ERROR10062(10062, R.string.validation_error_10062),
    ERROR10070(10070, R.string.validation_error_10070),
    ERROR10080(10080, R.string.validation_error_10080),
    ERROR10081(10081, R.string.validation_error_10081),
    ERROR10082(10082, R.string.validation_error_10082),
    ERROR10083(10083, R.string.validation_error_10083),
    ERROR10084(10084, R.string.validation_error_10084),
    ERROR10085(10085, R.string.validation_error_10085),
    ERROR90001(90001, R.string.validation_error_server),
    SERVER(0, R.string.validation_error_server),
    ENCODING(-1, R.string.validation_error_decode);

    val rawValue: String
        get() = Localization.getString(message)
}
