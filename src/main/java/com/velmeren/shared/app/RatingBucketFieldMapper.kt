/*
 * Maps a ResponseReader to FavoritesListingsQuery.RatingBucket by delegating to that type's
 * invoke, so it can be used wherever a ResponseFieldMapper is expected.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object RatingBucketFieldMapper : ResponseFieldMapper<FavoritesListingsQuery.RatingBucket> {
  override fun map(reader: ResponseReader): FavoritesListingsQuery.RatingBucket =
    FavoritesListingsQuery.RatingBucket.invoke(reader)
}
