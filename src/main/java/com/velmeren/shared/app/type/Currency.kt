/*
 * Lists the currency codes the schema defines, and UNKNOWN__ takes any code that is not listed.
 */
package com.velmeren.shared.app.type

import com.apollographql.apollo.api.EnumValue

enum class Currency(
  override val rawValue: String
) : EnumValue {
  EUR("EUR"),

  GBP("GBP"),

  USD("USD"),

  CAD("CAD"),

  AUD("AUD"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * This is a linear scan over all constants. An unlisted code such as "JPY" returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): Currency = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
