/*
 * Builds a MultimediaProfile from a response reader by handing all of its field decoding to
 * FavoritesListingsQuery.MultimediaProfile.invoke.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object MultimediaProfileObjectReader : Function1<ResponseReader, FavoritesListingsQuery.MultimediaProfile> {
  override fun invoke(reader: ResponseReader): FavoritesListingsQuery.MultimediaProfile =
      FavoritesListingsQuery.MultimediaProfile.invoke(reader)
}
