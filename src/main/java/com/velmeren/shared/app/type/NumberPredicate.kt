/*
 * Maps the GraphQL number predicate enum to Kotlin, with UNKNOWN__ standing in for any raw value
 * not listed here.
 */
package com.velmeren.shared.app.type

import com.apollographql.apollo.api.EnumValue

enum class NumberPredicate(
  override val rawValue: String
) : EnumValue {
  LT("lt"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(`rawValue`: String): NumberPredicate {
      for (enumValue in values()) {
        // Matching is exact and case-sensitive, so "LT" falls through to UNKNOWN__.
        if (enumValue.rawValue == rawValue) return enumValue
      }
      return UNKNOWN__
    }
  }
}
