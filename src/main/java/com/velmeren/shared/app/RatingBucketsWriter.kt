/*
 * Serializes rating buckets into a response list, writing one object per bucket through that
 * bucket's marshaller.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.ExpertListingsQuery.RatingBucket
import com.apollographql.apollo.api.internal.ResponseWriter

private object RatingBucketsWriter : Function2<List<RatingBucket?>?, ResponseWriter.ListItemWriter,
    Unit> {
  override fun invoke(list: List<RatingBucket?>?, listItemWriter: ResponseWriter.ListItemWriter):
      Unit {
   // A null list writes no items at all.
   list?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
  }
}
