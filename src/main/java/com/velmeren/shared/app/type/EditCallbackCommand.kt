/*
 * Carries the fields for editing a callback and writes them as GraphQL input fields through its
 * marshaller. Only terminalNumber is required, and it is always written. Every other field is
 * written only when its Input is defined. Long values go through the LONG custom scalar, and time
 * slots become a list of nested objects.
 */
package com.velmeren.shared.app.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class EditCallbackCommand(
  val connectionPackageNo: Input<Long> = Input.absent(),
  val hourCallback: Input<Int> = Input.absent(),
  val memberBonusMinutes: Input<Int> = Input.absent(),
  val messageForExpert: Input<String> = Input.absent(),
  val terminalNumber: Long,
  val positiveTimeSlots: Input<List<TimeSlotCommand>> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke {
    if (connectionPackageNo.defined) {
      it.writeCustom("connectionPackageNo", CustomType.LONG, connectionPackageNo.value)
    }
    if (hourCallback.defined) {
      it.writeInt("hourCallback", hourCallback.value)
    }
    if (memberBonusMinutes.defined) {
      it.writeInt("memberBonusMinutes", memberBonusMinutes.value)
    }
    if (messageForExpert.defined) {
      it.writeString("messageForExpert", messageForExpert.value)
    }
    // This field is written unconditionally, even when every optional field is absent.
    it.writeCustom("terminalNumber", CustomType.LONG, terminalNumber)
    if (positiveTimeSlots.defined) {
      // Each slot is written as an object by its own marshaller, and a null slot passes a null
      // marshaller. A defined but null list passes no list writer.
      it.writeList("positiveTimeSlots", positiveTimeSlots.value?.let { item ->
          InputFieldWriter.ListWriter { listItemWriter ->
          item.forEach { listItemWriter.writeObject(it?.marshaller()) } } })
    }
  }
}
