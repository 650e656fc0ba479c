/*
 * Describes a callback request as a GraphQL input object and turns it into the fields Apollo
 * sends. Each marshaller call writes expertNo, listingNo, productTypeParentGroup and
 * terminalNumber, and writes each optional Input field only when it is defined, so an absent one
 * is left out of the request.
 */
package com.velmeren.shared.app.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class CreateCallbackCommand(
  val expertNo: Long,
  val listingNo: Long,
  val productTypeParentGroup: Int,
  val connectionPackageNo: Input<Long> = Input.absent(),
  val hourCallback: Input<Int> = Input.absent(),
  val memberBonusMinutes: Input<Int> = Input.absent(),
  val messageForExpert: Input<String> = Input.absent(),
  val terminalNumber: Long,
  val positiveTimeSlots: Input<List<TimeSlotCommand>> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeCustom("expertNo", CustomType.LONG, expertNo)
    writer.writeCustom("listingNo", CustomType.LONG, listingNo)
    writer.writeInt("productTypeParentGroup", productTypeParentGroup)
    // Input.absent() leaves defined false, so the field is skipped; an Input built from null is
    // defined and writes an explicit null.
    if (connectionPackageNo.defined) {
      writer.writeCustom("connectionPackageNo", CustomType.LONG, connectionPackageNo.value)
    }
    if (hourCallback.defined) {
      writer.writeInt("hourCallback", hourCallback.value)
    }
    if (memberBonusMinutes.defined) {
      writer.writeInt("memberBonusMinutes", memberBonusMinutes.value)
    }
    if (messageForExpert.defined) {
      writer.writeString("messageForExpert", messageForExpert.value)
    }
    writer.writeCustom("terminalNumber", CustomType.LONG, terminalNumber)
    if (positiveTimeSlots.defined) {
      // A defined but null list passes null to writeList in place of a list writer.
      writer.writeList("positiveTimeSlots", positiveTimeSlots.value?.let { _value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          _value.forEach {
            // Each time slot is written through its own marshaller; a null item writes a null
            // object.
            listItemWriter.writeObject(it?.marshaller())
          }
        }
      })
    }
  }
}
