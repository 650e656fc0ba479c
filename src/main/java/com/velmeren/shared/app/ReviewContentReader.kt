/*
 * Exposes FavoritesListingsQuery.Content1.invoke as a plain Function1; ReviewContentsReader passes
 * it to readObject for each list item.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

object ReviewContentReader : Function1<ResponseReader, FavoritesListingsQuery.Content1> {
  override fun invoke(reader: ResponseReader): FavoritesListingsQuery.Content1 =
    FavoritesListingsQuery.Content1.invoke(reader)
}
