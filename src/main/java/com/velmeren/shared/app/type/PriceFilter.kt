/*
 * Writes a price filter in which all three fields are required, so each is always written and the
 * two enums are sent as their rawValue strings.
 */
package com.velmeren.shared.app.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class PriceFilter(
  val productType: ProductType,
  val `value`: Double,
  val predicate: NumberPredicate
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("productType", productType.rawValue)
    writer.writeDouble("value", value)
    writer.writeString("predicate", predicate.rawValue)
  }
}
