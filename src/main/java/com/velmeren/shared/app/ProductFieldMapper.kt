/*
 * Maps a ResponseReader to FavoritesListingsQuery.Product by delegating to Product.invoke, fitting
 * that parser to Apollo's ResponseFieldMapper interface.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object ProductFieldMapper : ResponseFieldMapper<FavoritesListingsQuery.Product> {
  override fun map(reader: ResponseReader): FavoritesListingsQuery.Product =
    FavoritesListingsQuery.Product.invoke(reader)
}
