/*
 * Builds the GraphQL address input that bank details nest. Every field except the house number is
 * required and always written, in a fixed order.
 */
package com.velmeren.shared.app.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Upsert address
 */
data class UpsertedAddress(
  val firstName: String,
  val lastName: String,
  val street: String,
  /**
   * house number is not mandatory
   */
  val houseNumber: Input<String> = Input.absent(),
  val zipCode: String,
  val city: String,
  val country: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("firstName", firstName)
    writer.writeString("lastName", lastName)
    writer.writeString("street", street)
    // When the house number is left absent, the field is missing from the payload entirely.
    if (houseNumber.defined) {
      writer.writeString("houseNumber", houseNumber.value)
    }
    writer.writeString("zipCode", zipCode)
    writer.writeString("city", city)
    writer.writeString("country", country)
  }
}
