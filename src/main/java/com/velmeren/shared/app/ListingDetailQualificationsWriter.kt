/*
 * Writes each qualification in a list that may be null through its own marshaller. A null list
 * writes nothing, and a null entry passes a null marshaller to writeObject.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseWriter

object ListingDetailQualificationsWriter : Function2<List<FavoritesListingsQuery.Qualification?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
    it: List<FavoritesListingsQuery.Qualification?>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    it?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
