/*
 * Writes each seminar in a list that may be null through its marshaller. A null list writes
 * nothing, and a null entry hands writeObject a null marshaller.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseWriter

object ListingDetailSeminarsWriter : Function2<List<FavoritesListingsQuery.Seminar?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
    it: List<FavoritesListingsQuery.Seminar?>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    it?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
