package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one list item as an object, parsed by FavoritesListingsRatingBucketReader.
 */
object RatingBucketsReader : Function1<ResponseReader.ListItemReader, FavoritesListingsQuery.RatingBucket> {
  override fun invoke(reader: ResponseReader.ListItemReader):
      FavoritesListingsQuery.RatingBucket = reader.readObject(FavoritesListingsRatingBucketReader)
}
