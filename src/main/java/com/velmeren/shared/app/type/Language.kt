/*
 * Language codes exchanged as three-letter rawValue strings, each equal to its constant name.
 * OTHER is matched like any other constant and is not the fallback; UNKNOWN__ is what safeValueOf
 * returns when no rawValue matches.
 */
package com.velmeren.shared.app.type

import com.apollographql.apollo.api.EnumValue

enum class Language(
  override val rawValue: String
) : EnumValue {
  ARA(rawValue = "ARA"),
  BOS(rawValue = "BOS"),
  BUL(rawValue = "BUL"),
  HRV(rawValue = "HRV"),
  CES(rawValue = "CES"),
  DAN(rawValue = "DAN"),
  NLD(rawValue = "NLD"),
  ENG(rawValue = "ENG"),
  FIN(rawValue = "FIN"),
  FRA(rawValue = "FRA"),
  DEU(rawValue = "DEU"),
  ELL(rawValue = "ELL"),
  HUN(rawValue = "HUN"),
  ITA(rawValue = "ITA"),
  KUR(rawValue = "KUR"),
  NNO(rawValue = "NNO"),
  POL(rawValue = "POL"),
  POR(rawValue = "POR"),
  RON(rawValue = "RON"),
  RUS(rawValue = "RUS"),
  SRP(rawValue = "SRP"),
  SLK(rawValue = "SLK"),
  SLV(rawValue = "SLV"),
  SPA(rawValue = "SPA"),
  SWE(rawValue = "SWE"),
  GSW(rawValue = "GSW"),
  TUR(rawValue = "TUR"),
  OTHER(rawValue = "OTHER"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Searches every constant on each call, and the comparison is case-sensitive, so "eng" gives
     * UNKNOWN__ rather than ENG.
     */
    fun safeValueOf(rawValue: String): Language = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
