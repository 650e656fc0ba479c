/*
 * Media kinds keyed by rawValue, with PROFILE_PHOTO kept separate from PHOTO; safeValueOf returns
 * UNKNOWN__ for a string such as "IMAGE" that matches no constant.
 */
package com.velmeren.shared.app.type

import com.apollographql.apollo.api.EnumValue

enum class MultimediaType(
  override val rawValue: String
) : EnumValue {
  PROFILE_PHOTO(rawValue = "PROFILE_PHOTO"),
  PHOTO(rawValue = "PHOTO"),
  AUDIO(rawValue = "AUDIO"),
  VIDEO(rawValue = "VIDEO"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): MultimediaType = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
