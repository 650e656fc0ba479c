/*
 * Serializes a nullable CustomAttribute list into an Apollo list writer, writing each element as a
 * nested object through its own marshaller.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseWriter

internal object CustomAttributesWriter : Function2<List<ExpertListingsQuery.CustomAttribute?>?, ResponseWriter.ListItemWriter, Unit> {
  public override operator fun invoke(value: List<ExpertListingsQuery.CustomAttribute?>?, listItemWriter: ResponseWriter.ListItemWriter):
      Unit {
    // A null list writes no items, and a null element passes a null marshaller to writeObject.
    value?.forEach { value_ ->
      listItemWriter.writeObject(value_?.marshaller())
    }
  }
}
