/*
 * Maps a ResponseReader to FavoritesListingsQuery.Reviews by delegating to Reviews.invoke, fitting
 * that parser to Apollo's ResponseFieldMapper interface for the reviews field.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object ReviewsFieldMapper : ResponseFieldMapper<FavoritesListingsQuery.Reviews> {
  override fun map(reader: ResponseReader): FavoritesListingsQuery.Reviews =
    FavoritesListingsQuery.Reviews.invoke(reader)
}
