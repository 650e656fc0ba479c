/*
 * Gender values keyed by rawValue; safeValueOf compares case-sensitively, so "male" matches no
 * constant and yields UNKNOWN__.
 */
package com.velmeren.shared.app.type

import com.apollographql.apollo.api.EnumValue

enum class Gender(
  override val rawValue: String
) : EnumValue {
  MALE(rawValue = "MALE"),
  FEMALE(rawValue = "FEMALE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): Gender = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
