/*
 * Describes an optional time range as a GraphQL input. Each bound is written only when it has been
 * set.
 */
package com.velmeren.shared.app.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class TimeSlotCommand(
  val from: Input<Long> = Input.absent(),
  val to: Input<Long> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (from.defined) {
      // CustomType.LONG chooses the adapter that turns the Long into its wire form.
      writer.writeCustom("from", CustomType.LONG, from.value)
    }
    if (to.defined) {
      writer.writeCustom("to", CustomType.LONG, to.value)
    }
  }
}
