/*
 * Sort direction, sent and read as its rawValue; safeValueOf scans the constants and returns
 * UNKNOWN__ for any unmatched string instead of throwing.
 */
package com.velmeren.shared.app.type

import com.apollographql.apollo.api.EnumValue

enum class ExpertListingSortingOrder(
  override val rawValue: String
) : EnumValue {
  DESC(rawValue = "DESC"),
  ASC(rawValue = "ASC"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): ExpertListingSortingOrder = values().find {
        it.rawValue == rawValue
      } ?: UNKNOWN__
  }
}
