/*
 * Carries the 3-D Secure result as a GraphQL input object; its marshaller writes all three fields
 * as strings, sending recurringProcessingModel as its rawValue.
 */
package com.velmeren.shared.app.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class CreditCard3DSAuthorizationCommand(
  val paResponse: String,
  val md: String,
  val recurringProcessingModel: RecurringProcessingModel
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("paResponse", paResponse)
    writer.writeString("md", md)
    writer.writeString("recurringProcessingModel", recurringProcessingModel.rawValue)
  }
}
