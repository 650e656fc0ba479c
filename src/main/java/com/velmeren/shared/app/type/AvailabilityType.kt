package com.velmeren.shared.app.type

import com.apollographql.apollo.api.EnumValue

/**
 * Server values not listed here decode to UNKNOWN__ through safeValueOf instead of throwing, so
 * new statuses need no client release.
 */
enum class AvailabilityType(override val rawValue: String) : EnumValue {
  AVAILABLE(rawValue = "AVAILABLE"),
  BUSY(rawValue = "BUSY"),
  NOT_AVAILABLE(rawValue = "NOT_AVAILABLE"),
  // Constant for unknown enum values
  UNKNOWN__(rawValue = "UNKNOWN__")
  ;

  companion object {
    /**
     * Create a safe enum instance from a raw string.
     * [UNKNOWN__] is returned for raw values that match no constant.
     */
    fun safeValueOf(rawValue: String): AvailabilityType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
