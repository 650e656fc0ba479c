/*
 * Turns a list of GraphQL errors into an ErrorCodesType and routes it. The leading numeric word of
 * the first error becomes a code, and errorResolution maps that code to a type. The caller's
 * callback then receives the result. When no callback is given, popup types go to
 * showMessageHandler and all other types are only logged.
 */
package com.velmeren.shared.app.network.error_handling

import com.apollographql.apollo.api.Error
import com.common.android.utils.logging.Logger
import common.android.utils.localization.Localization

class ErrorChecker(
    private val errorResolution: GeneralErrorsResolution,
    private val showMessageHandler: (Pair<ErrorCodesType?, List<Error>>) -> Unit
) {

    companion object {
        private const val TAG = "ErrorChecker"
    }

    fun checkErrors(
        errorList: List<Error>,
        callback: ((Boolean, ErrorCodesType?, List<Error>) -> Unit)? = null
    ) {
        if (errorList.isEmpty()) {
            return
        }
        Logger.d(TAG, "checkErrors: $errorList")
        val errorCodeType = generateErrorCodeType(errorList)
        // A non-null callback returns Unit rather than null, so the default handling runs only
        // when no callback was passed.
        if (callback?.invoke(ErrorCodesType.isPopupMessage(errorCodeType), errorCodeType, errorList) == null) {
            handleGraphQlError(ErrorCodesType.isPopupMessage(errorCodeType), errorCodeType, errorList)
        }

    }

    private fun handleGraphQlError(
        isPopupMessage: Boolean,
        errorCodeType: ErrorCodesType,
        errorList: List<Error>
    ) {
        if (isPopupMessage) {
            showMessageHandler.invoke(Pair(errorCodeType, errorList))
        } else {
            Logger.e(TAG, "ERROR: ${Localization.getString(ErrorCodesType.getErrorStringResource(errorCodeType))}")

            errorList.forEach {
                Logger.e(TAG, "ERROR: ${it.message}")
            }
        }
    }

    private fun generateErrorCodeType(errorList: List<Error>): ErrorCodesType {
        // Example: "404 Not found" gives code 404 and message " Not found", keeping the leading
        // space. "Timeout occurred" is not numeric, so the code is 0 and the whole message is
        // kept.
        val codeString = (errorList.firstOrNull()?.message?.split(" ")?.first() ?: "0")
            .replace("null", "0")
        // The regex also accepts "1.5", "-3" or digits too long for Int. toIntOrNull rejects the
        // decimal and the overflowing cases, so those fall back to 0.
        val isCode = isStringNumber(codeString) && codeString.toIntOrNull() != null
        val code = if (isCode) {
            codeString
        } else {
            "0"
        }
        val dt = ErrorDt(
            code = code.toInt(),
            message = errorList.firstOrNull()?.message?.substring(if (isCode) code.length else 0)
        )

        return errorResolution.onGraphQLResponseError(dt)

    }

    private fun isStringNumber(textIn: String): Boolean {
        val numNotNumRegex = "-?\\d+(\\.\\d+)?"
        return textIn.matches(numNotNumRegex.toRegex())
    }


}
