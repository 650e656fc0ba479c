/*
 * Maps the GraphQL recurring processing model enum to Kotlin. The raw values are capitalised
 * words, not the constant names.
 */
package com.velmeren.shared.app.type

import com.apollographql.apollo.api.EnumValue

enum class RecurringProcessingModel(
  override val rawValue: String
) : EnumValue {
  NONE("None"),
  SUBSCRIPTION("Subscription"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(`rawValue`: String): RecurringProcessingModel {
      for (enumValue in values()) {
        // So "None" matches NONE, while "NONE" returns UNKNOWN__.
        if (enumValue.rawValue == rawValue) return enumValue
      }
      return UNKNOWN__
    }
  }
}
