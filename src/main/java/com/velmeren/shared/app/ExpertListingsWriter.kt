package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Writes the listing field of [QmailByIdQuery.Expert];
 * null items are written as null, a null list writes nothing
 */
internal object ExpertListingsWriter : Function2<List<QmailByIdQuery.Listing?>?, ResponseWriter.ListItemWriter, Unit>  {
  override fun invoke(value: List<QmailByIdQuery.Listing?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // An empty list, like a null one, writes no items; items keep list order.
    value?.forEach {
      listItemWriter.writeObject(it?.marshaller())
    }
  }
}
