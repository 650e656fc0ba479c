/*
 * Maps a ResponseReader to FavoritesListingsQuery.PersonalNote by delegating to that type's
 * invoke, so it can be used wherever a ResponseFieldMapper is expected.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object PersonalNoteFieldMapper : ResponseFieldMapper<FavoritesListingsQuery.PersonalNote> {
  override fun map(reader: ResponseReader): FavoritesListingsQuery.PersonalNote =
    FavoritesListingsQuery.PersonalNote.invoke(reader)
}
