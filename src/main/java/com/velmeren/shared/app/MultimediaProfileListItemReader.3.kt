/*
 * Turns one list element into a MultimediaProfile by reading it as a nested object.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object FavoritesListingsMultimediaProfileListItemReader : Function1<ResponseReader.ListItemReader, FavoritesListingsQuery.MultimediaProfile> {
  override fun invoke(reader: ResponseReader.ListItemReader): FavoritesListingsQuery.MultimediaProfile =
      reader.readObject<FavoritesListingsQuery.MultimediaProfile> { reader ->
    MultimediaProfileObjectReader(reader)
  }
}
