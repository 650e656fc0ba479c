package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Writes the listing field of [QmailByIdQuery.Expert1];
 * null items are written as null, a null list writes nothing
 */
internal object Expert1ListingsWriter : Function2<List<QmailByIdQuery.Listing1?>?, ResponseWriter.ListItemWriter, Unit>  {
  override fun invoke(value: List<QmailByIdQuery.Listing1?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // An empty list, like a null one, writes no items; items keep list order.
    value?.forEach {
      listItemWriter.writeObject(it?.marshaller())
    }
  }
}
