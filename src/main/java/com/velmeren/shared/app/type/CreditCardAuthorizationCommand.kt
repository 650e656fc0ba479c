/*
 * Holds the inputs for a card authorization request and turns them into GraphQL input fields
 * through its marshaller. The encrypted data and the processing model are always written. Each
 * optional Input is written only when it is defined, so an absent field is left out of the request
 * entirely.
 */
package com.velmeren.shared.app.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class CreditCardAuthorizationCommand(
  val adyenEncryptedData: String,
  val recurringProcessingModel: RecurringProcessingModel,
  val agentNo: Input<String> = Input.absent(),
  val screenHeight: Input<String> = Input.absent(),
  val screenWidth: Input<String> = Input.absent(),
  val colorDepth: Input<String> = Input.absent(),
  val amount: Input<PaymentAmount> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke {
    it.writeString("adyenEncryptedData", adyenEncryptedData)
    // The enum is sent as its schema string (rawValue), not as its Kotlin constant name.
    it.writeString("recurringProcessingModel", recurringProcessingModel.rawValue)
    if (agentNo.defined) {
      it.writeString("agentNo", agentNo.value)
    }
    if (screenHeight.defined) {
      it.writeString("screenHeight", screenHeight.value)
    }
    if (screenWidth.defined) {
      it.writeString("screenWidth", screenWidth.value)
    }
    if (colorDepth.defined) {
      it.writeString("colorDepth", colorDepth.value)
    }
    // The amount is written as a nested object by its own marshaller. A defined but null amount
    // passes a null marshaller.
    if (amount.defined) {
      it.writeObject("amount", amount.value?.marshaller())
    }
  }
}
