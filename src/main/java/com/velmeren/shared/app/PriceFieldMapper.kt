/*
 * Maps a ResponseReader to FavoritesListingsQuery.Price by delegating to Price.invoke, fitting it
 * to Apollo's ResponseFieldMapper interface.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object PriceFieldMapper : ResponseFieldMapper<FavoritesListingsQuery.Price> {
  override fun map(reader: ResponseReader): FavoritesListingsQuery.Price =
    FavoritesListingsQuery.Price.invoke(reader)
}
