/*
 * Maps raw transaction direction strings from responses onto enum constants, and falls back to a
 * default when the client does not know a value.
 */
package com.velmeren.shared.app.type

import com.apollographql.apollo.api.EnumValue

/**
 * Direction of a transaction
 */
public enum class TransactionType(
  override val rawValue: kotlin.String
) : EnumValue {
  /**
   * Incoming transaction
   */
  INCOMING("INCOMING"),
  /**
   * Outgoing transaction
   */
  OUTGOING("OUTGOING"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * Checks every constant in turn. An unmatched string such as "REFUND" returns UNKNOWN__
     * instead of throwing, as valueOf would.
     */
    public fun safeValueOf(rawValue: kotlin.String): TransactionType {
      for (v: TransactionType in values()) {
        if (v.rawValue == rawValue) return v
      }
      return UNKNOWN__
    }
  }
}
