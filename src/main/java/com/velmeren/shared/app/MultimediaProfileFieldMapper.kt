/*
 * Maps a ResponseReader to FavoritesListingsQuery.MultimediaProfile by delegating to that type's
 * invoke, so it can be used wherever a ResponseFieldMapper is expected.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object MultimediaProfileFieldMapper : ResponseFieldMapper<FavoritesListingsQuery.MultimediaProfile> {
  override fun map(reader: ResponseReader): FavoritesListingsQuery.MultimediaProfile =
    FavoritesListingsQuery.MultimediaProfile.invoke(reader)
}
