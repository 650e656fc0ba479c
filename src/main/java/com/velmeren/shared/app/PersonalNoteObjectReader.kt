/*
 * Builds a PersonalNote from a response reader by handing all field decoding to
 * FavoritesListingsQuery.PersonalNote.invoke.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object PersonalNoteObjectReader : Function1<ResponseReader, FavoritesListingsQuery.PersonalNote> {
  override fun invoke(reader: ResponseReader): FavoritesListingsQuery.PersonalNote =
      FavoritesListingsQuery.PersonalNote.invoke(reader)
}
