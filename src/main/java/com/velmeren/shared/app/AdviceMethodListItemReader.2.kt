/*
 * Turns one list element into an AdviceMethod by reading it as a nested object.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object FavoritesListingsAdviceMethodListItemReader : Function1<ResponseReader.ListItemReader, FavoritesListingsQuery.AdviceMethod> {
  override fun invoke(reader: ResponseReader.ListItemReader): FavoritesListingsQuery.AdviceMethod =
      reader.readObject<FavoritesListingsQuery.AdviceMethod> { reader ->
    AdviceMethodObjectReader(reader)
  }
}
