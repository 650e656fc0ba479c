/*
 * Maps the authorization outcome strings from the schema to Kotlin constants, each of which keeps
 * its exact schema string.
 */
package com.velmeren.shared.app.type

import com.apollographql.apollo.api.EnumValue

enum class CreditCardAuthorizationResult(
  override val rawValue: String
) : EnumValue {
  AUTHORISED("Authorised"),

  REFUSED("Refused"),

  ERROR("Error"),

  REDIRECTSHOPPER("RedirectShopper"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Matching is exact and case-sensitive, so "authorised" gives UNKNOWN__ rather than throwing.
     */
    fun safeValueOf(rawValue: String): CreditCardAuthorizationResult = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
