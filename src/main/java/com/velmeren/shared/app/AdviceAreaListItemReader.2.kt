/*
 * Turns one list element into an AdviceArea by reading it as a nested object.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object FavoritesListingsAdviceAreaListItemReader : Function1<ResponseReader.ListItemReader, FavoritesListingsQuery.AdviceArea> {
  override fun invoke(reader: ResponseReader.ListItemReader): FavoritesListingsQuery.AdviceArea =
      reader.readObject<FavoritesListingsQuery.AdviceArea> { reader ->
    AdviceAreaObjectReader(reader)
  }
}
