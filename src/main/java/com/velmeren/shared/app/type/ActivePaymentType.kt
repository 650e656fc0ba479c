package com.velmeren.shared.app.type

import com.apollographql.apollo.api.EnumValue

/**
 * Each rawValue must match the server's spelling exactly, because safeValueOf compares strings
 * case-sensitively and falls back to UNKNOWN__.
 */
enum class ActivePaymentType(override val rawValue: String) : EnumValue {
  NO_PAYMENT(rawValue = "NO_PAYMENT"),
  SEPA(rawValue = "SEPA"),
  CREDIT_CARD(rawValue = "CREDIT_CARD"),
  PREPAYMENT(rawValue = "PREPAYMENT"),
  // Constant for unknown enum values
  UNKNOWN__(rawValue = "UNKNOWN__")
  ;

  companion object {
    /**
     * Create a safe enum instance from a raw string.
     * [UNKNOWN__] is returned for raw values that match no constant.
     */
    fun safeValueOf(rawValue: String): ActivePaymentType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
