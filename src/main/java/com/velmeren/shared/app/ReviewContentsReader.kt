/*
 * Reads one list item as a nested object and parses it into Content1 by handing
 * ReviewContentReader to readObject.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

object ReviewContentsReader : Function1<ResponseReader.ListItemReader, FavoritesListingsQuery.Content1> {
  override fun invoke(reader: ResponseReader.ListItemReader): FavoritesListingsQuery.Content1 =
    reader.readObject(ReviewContentReader)
}
