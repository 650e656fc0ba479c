/*
 * Turns one list element into a Qualification by reading it as a nested object.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object FavoritesListingsQualificationListItemReader : Function1<ResponseReader.ListItemReader, FavoritesListingsQuery.Qualification> {
  override fun invoke(reader: ResponseReader.ListItemReader): FavoritesListingsQuery.Qualification =
      reader.readObject<FavoritesListingsQuery.Qualification> { reader ->
    QualificationObjectReader(reader)
  }
}
