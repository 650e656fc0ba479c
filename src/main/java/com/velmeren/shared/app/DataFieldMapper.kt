/*
 * Hands the ResponseReader to FavoritesListingsQuery.Data.invoke and returns the parsed Data,
 * fitting that factory to Apollo's ResponseFieldMapper interface.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object DataFieldMapper : ResponseFieldMapper<FavoritesListingsQuery.Data> {
  override fun map(reader: ResponseReader): FavoritesListingsQuery.Data =
    FavoritesListingsQuery.Data.invoke(reader)
}
