/*
 * Writes each Content in a list as a nested object, using that element's marshaller.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ContentListWriter : (List<ExpertListingsQuery.Content?>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(value: List<ExpertListingsQuery.Content?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing, and a null element writes a null object in its place.
    value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
  }
}
