/*
 * Serializes a nullable AdviceMethod list into an Apollo list writer, writing each element as a
 * nested object through its marshaller.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseWriter

internal object AdviceMethodsWriter : Function2<List<ExpertListingsQuery.AdviceMethod?>?, ResponseWriter.ListItemWriter, Unit> {
  public override operator fun invoke(value: List<ExpertListingsQuery.AdviceMethod?>?, listItemWriter: ResponseWriter.ListItemWriter):
      Unit {
    // A null list writes no items, and a null element passes a null marshaller to writeObject.
    value?.forEach { value_ ->
      listItemWriter.writeObject(value_?.marshaller())
    }
  }
}
