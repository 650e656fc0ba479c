/*
 * Turns one list element into a CustomAttribute by reading it as a nested object.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object FavoritesListingsCustomAttributeListItemReader : Function1<ResponseReader.ListItemReader, FavoritesListingsQuery.CustomAttribute> {
  override fun invoke(reader: ResponseReader.ListItemReader): FavoritesListingsQuery.CustomAttribute =
      reader.readObject<FavoritesListingsQuery.CustomAttribute> { reader ->
    CustomAttributeObjectReader(reader)
  }
}
