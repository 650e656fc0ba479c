/*
 * Maps a ResponseReader to FavoritesListingsQuery.RatingAverage by delegating to that type's
 * invoke, so it can be used wherever a ResponseFieldMapper is expected.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object RatingAverageFieldMapper : ResponseFieldMapper<FavoritesListingsQuery.RatingAverage> {
  override fun map(reader: ResponseReader): FavoritesListingsQuery.RatingAverage =
    FavoritesListingsQuery.RatingAverage.invoke(reader)
}
