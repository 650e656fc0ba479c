/*
 * Maps a ResponseReader to FavoritesListingsQuery.Tag by delegating to Tag.invoke, fitting that
 * parser to Apollo's ResponseFieldMapper interface.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object TagFieldMapper : ResponseFieldMapper<FavoritesListingsQuery.Tag> {
  override fun map(reader: ResponseReader): FavoritesListingsQuery.Tag =
    FavoritesListingsQuery.Tag.invoke(reader)
}
