/*
 * Sort argument for an expert listing query; its marshaller always writes both values, sending
 * field_ under the key "field" and order by rawValue.
 */
package com.velmeren.shared.app.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ExpertListingSort(
  val field_: String,
  val order: ExpertListingSortingOrder
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("field", field_)
    writer.writeString("order", order.rawValue)
  }
}
