/*
 * Maps a ResponseReader to FavoritesListingsQuery.Rating by delegating to Rating.invoke, fitting
 * that parser to Apollo's ResponseFieldMapper interface for the rating field.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object RatingFieldMapper : ResponseFieldMapper<FavoritesListingsQuery.Rating> {
  override fun map(reader: ResponseReader): FavoritesListingsQuery.Rating =
    FavoritesListingsQuery.Rating.invoke(reader)
}
