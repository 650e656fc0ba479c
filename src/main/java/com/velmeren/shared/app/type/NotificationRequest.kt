/*
 * Holds the optional fields of a notification request and writes them out as a GraphQL input
 * object through the Apollo writer. Each property defaults to absent, and marshaller writes a
 * field only when its Input is defined, so fields left untouched are not sent at all.
 */
package com.velmeren.shared.app.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class NotificationRequest(
  val subscriberNo: Input<Long?> = Input.absent(),
  val providerNo: Input<Long?> = Input.absent(),
  val mandatorNo: Input<Long?> = Input.absent(),
  val token: Input<String?> = Input.absent(),
  val channelType: Input<String?> = Input.absent(),
  val followType: Input<String?> = Input.absent(),
  val eventType: Input<String?> = Input.absent(),
  val active: Input<Boolean?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (subscriberNo.defined) {
      // A defined Input that holds null is still passed to the writer, so the field is sent as an
      // explicit null instead of being left out.
      writer.writeCustom("subscriberNo", CustomType.LONG, subscriberNo.value)
    }
    if (providerNo.defined) {
      writer.writeCustom("providerNo", CustomType.LONG, providerNo.value)
    }
    if (mandatorNo.defined) {
      writer.writeCustom("mandatorNo", CustomType.LONG, mandatorNo.value)
    }
    if (token.defined) {
      writer.writeString("token", token.value)
    }
    if (channelType.defined) {
      writer.writeString("channelType", channelType.value)
    }
    if (followType.defined) {
      writer.writeString("followType", followType.value)
    }
    if (eventType.defined) {
      writer.writeString("eventType", eventType.value)
    }
    if (active.defined) {
      writer.writeBoolean("active", active.value)
    }
  }
}
