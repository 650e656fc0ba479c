/*
 * Builds a GraphQL input object that holds a stored card token and an amount, and always writes
 * both fields.
 */
package com.velmeren.shared.app.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class StoredCreditCardPrepaymentAuthorizationCommand(
  val creditCardToken: String,
  val amount: PaymentAmount
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("creditCardToken", creditCardToken)
    // The amount is written as a nested object through its own marshaller.
    writer.writeObject("amount", amount.marshaller())
  }
}
