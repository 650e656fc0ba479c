/*
 * Writes each rating bucket in a list that may be null through its own marshaller. A null list
 * writes nothing, and a null entry passes a null marshaller to writeObject.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseWriter

object FavoritesListingsRatingBucketsWriter : Function2<List<FavoritesListingsQuery.RatingBucket?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
    it: List<FavoritesListingsQuery.RatingBucket?>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    it?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
