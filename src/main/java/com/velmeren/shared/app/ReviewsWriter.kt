/*
 * Serializes review content items into a response list, writing each one as an object through its
 * marshaller.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.ExpertListingsQuery.Content1
import com.apollographql.apollo.api.internal.ResponseWriter

private object ReviewsWriter : Function2<List<Content1?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<Content1?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
   // A null list writes no items at all.
   list?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
  }
}
