/*
 * Builds the GraphQL input for saving bank details. The IBAN and the holder's names are always
 * written. The BIC and a nested address are written only when they are supplied.
 */
package com.velmeren.shared.app.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class UpsertBankInformationCommand(
  val iban: String,
  val bic: Input<String> = Input.absent(),
  val firstName: String,
  val lastName: String,
  val address: Input<UpsertedAddress> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("iban", iban)
    if (bic.defined) {
      writer.writeString("bic", bic.value)
    }
    writer.writeString("firstName", firstName)
    writer.writeString("lastName", lastName)
    if (address.defined) {
      // The safe call passes a null marshaller when the address was set to null.
      writer.writeObject("address", address.value?.marshaller())
    }
  }
}
