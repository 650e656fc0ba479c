/*
 * Exposes FavoritesListingsQuery.RatingBucket.invoke as a plain Function1 from ResponseReader to
 * RatingBucket; RatingBucketsReader passes it to readObject for each list item.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

object FavoritesListingsRatingBucketReader : Function1<ResponseReader, FavoritesListingsQuery.RatingBucket> {
  override fun invoke(reader: ResponseReader): FavoritesListingsQuery.RatingBucket =
    FavoritesListingsQuery.RatingBucket.invoke(reader)
}
