/*
 * Turns one list element into a Seminar by reading it as a nested object.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object FavoritesListingsSeminarListItemReader : Function1<ResponseReader.ListItemReader, FavoritesListingsQuery.Seminar> {
  override fun invoke(reader: ResponseReader.ListItemReader): FavoritesListingsQuery.Seminar =
      reader.readObject<FavoritesListingsQuery.Seminar> { reader ->
    SeminarObjectReader(reader)
  }
}
