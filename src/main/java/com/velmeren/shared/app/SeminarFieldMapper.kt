/*
 * Maps a ResponseReader to FavoritesListingsQuery.Seminar by delegating to Seminar.invoke, fitting
 * that parser to Apollo's ResponseFieldMapper interface for seminar objects.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object SeminarFieldMapper : ResponseFieldMapper<FavoritesListingsQuery.Seminar> {
  override fun map(reader: ResponseReader): FavoritesListingsQuery.Seminar =
    FavoritesListingsQuery.Seminar.invoke(reader)
}
