/*
 * Maps a ResponseReader to FavoritesListingsQuery.Qualification by delegating to that type's
 * invoke, so it can be used wherever a ResponseFieldMapper is expected.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object QualificationFieldMapper : ResponseFieldMapper<FavoritesListingsQuery.Qualification> {
  override fun map(reader: ResponseReader): FavoritesListingsQuery.Qualification =
    FavoritesListingsQuery.Qualification.invoke(reader)
}
