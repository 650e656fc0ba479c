/*
 * Maps a ResponseReader to FavoritesListingsQuery.RatingAverage1 by delegating to that type's
 * invoke, so it can be used wherever a ResponseFieldMapper is expected.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object RatingAverage1FieldMapper : ResponseFieldMapper<FavoritesListingsQuery.RatingAverage1> {
  override fun map(reader: ResponseReader): FavoritesListingsQuery.RatingAverage1 =
    FavoritesListingsQuery.RatingAverage1.invoke(reader)
}
