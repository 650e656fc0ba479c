/*
 * Builds a Rating from a response reader by handing all field decoding to
 * FavoritesListingsQuery.Rating.invoke.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object RatingObjectReader : Function1<ResponseReader, FavoritesListingsQuery.Rating> {
  override fun invoke(reader: ResponseReader): FavoritesListingsQuery.Rating =
      FavoritesListingsQuery.Rating.invoke(reader)
}
