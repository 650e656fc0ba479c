/*
 * Writes each Product in a list as a nested object, using that element's marshaller.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ProductListWriter : (List<ExpertListingsQuery.Product>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(value: List<ExpertListingsQuery.Product>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // The list's elements are non-null, so each one supplies a marshaller; a null list writes
    // nothing.
    value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
  }
}
