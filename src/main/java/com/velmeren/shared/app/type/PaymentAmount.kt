/*
 * Writes a payment amount as a GraphQL input object. The value and valueInMinorUnits fields are
 * optional and are written only when defined.
 */
package com.velmeren.shared.app.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class PaymentAmount(
  val value: Input<Int?> = Input.absent(),
  val valueInMinorUnits: Input<Int?> = Input.absent(),
  val currency: Currency
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (value.defined) {
      writer.writeInt("value", value.value)
    }
    if (valueInMinorUnits.defined) {
      writer.writeInt("valueInMinorUnits", valueInMinorUnits.value)
    }
    // currency is required, so it is always written as its enum rawValue string.
    writer.writeString("currency", currency.rawValue)
  }
}
