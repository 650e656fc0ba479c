package com.velmeren.shared.app.model.payment.newPaymentModels

enum class CreditCardAuthorizationResult(val rawValue: String) {
    /**
     * Authorised status
     */
    AUTHORISED("Authorised"),

    /**
     * Refused status
     */
    REFUSED("Refused"),

    /**
     * Error status
     */
    ERROR("Error"),

    /**
     * Redirect status
     */
    REDIRECTSHOPPER("RedirectShopper"),

    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Returns an instance of this enum represented by its `rawValue` or UNKNOWN__ if no
         * instance was found.
         */
        fun safeValueOf(rawValue: String): CreditCardAuthorizationResult {
            // The match is exact and case-sensitive on rawValue, not the constant name.
            // "Authorised" finds AUTHORISED, while "AUTHORISED" or "" gives UNKNOWN__ instead of
            // throwing.
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
