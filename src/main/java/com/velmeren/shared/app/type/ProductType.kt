/*
 * Maps the GraphQL product type enum to Kotlin, and safeValueOf turns a raw string into one of
 * these constants.
 */
package com.velmeren.shared.app.type

import com.apollographql.apollo.api.EnumValue

enum class ProductType(
  override val rawValue: String
) : EnumValue {
  ALL("ALL"),
  CALL("CALL"),
  CHAT("CHAT"),
  FREE_CHAT("FREE_CHAT"),
  FREE_CALL("FREE_CALL"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(`rawValue`: String): ProductType {
      for (enumValue in values()) {
        if (enumValue.rawValue == rawValue) return enumValue
      }
      // Any string with no match, such as "call" in lower case, returns UNKNOWN__ instead of
      // throwing.
      return UNKNOWN__
    }
  }
}
