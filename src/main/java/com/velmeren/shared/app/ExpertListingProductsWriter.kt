/*
 * Writes a list of products into a response list by giving each element's marshaller to
 * writeObject.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ExpertListingProductsWriter : Function2<List<ExpertListingQuery.Product>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ExpertListingQuery.Product>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing; elements are non-null by type, so every element gets a
    // marshaller.
    list?.forEach { value ->
      listItemWriter.writeObject(value.marshaller())
    }
  }
}
