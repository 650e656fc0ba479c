/*
 * Builds a Seminar from a response reader by handing all field decoding to
 * FavoritesListingsQuery.Seminar.invoke.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object SeminarObjectReader : Function1<ResponseReader, FavoritesListingsQuery.Seminar> {
  override fun invoke(reader: ResponseReader): FavoritesListingsQuery.Seminar =
      FavoritesListingsQuery.Seminar.invoke(reader)
}
