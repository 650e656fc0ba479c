/*
 * Exposes FavoritesListingsQuery.Price.invoke as a plain Function1 from ResponseReader to Price,
 * usable where a function rather than a mapper is expected.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

object FavoritesListingsProductPriceReader : Function1<ResponseReader, FavoritesListingsQuery.Price> {
  override fun invoke(reader: ResponseReader): FavoritesListingsQuery.Price =
    FavoritesListingsQuery.Price.invoke(reader)
}
