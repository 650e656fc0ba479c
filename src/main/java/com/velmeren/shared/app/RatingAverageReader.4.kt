/*
 * Exposes FavoritesListingsQuery.RatingAverage.invoke as a plain Function1 from ResponseReader to
 * RatingAverage, usable where a function rather than a mapper is expected.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

object FavoritesListingsRatingAverageReader : Function1<ResponseReader, FavoritesListingsQuery.RatingAverage> {
  override fun invoke(reader: ResponseReader): FavoritesListingsQuery.RatingAverage =
    FavoritesListingsQuery.RatingAverage.invoke(reader)
}
