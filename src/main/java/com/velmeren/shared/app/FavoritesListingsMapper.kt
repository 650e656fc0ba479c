/*
 * Adapts FavoritesListings.invoke to the ResponseFieldMapper interface, so the favorites listings
 * object can be parsed through a mapper.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.FavoritesListingsQuery.FavoritesListings
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FavoritesListingsMapper : ResponseFieldMapper<FavoritesListings> {

  override fun map(reader: ResponseReader): FavoritesListings =
      FavoritesListings.invoke(reader)
}
