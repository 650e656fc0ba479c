/*
 * Builds a Qualification from a response reader by handing all of its field decoding to
 * FavoritesListingsQuery.Qualification.invoke.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object QualificationObjectReader : Function1<ResponseReader, FavoritesListingsQuery.Qualification> {
  override fun invoke(reader: ResponseReader): FavoritesListingsQuery.Qualification =
      FavoritesListingsQuery.Qualification.invoke(reader)
}
