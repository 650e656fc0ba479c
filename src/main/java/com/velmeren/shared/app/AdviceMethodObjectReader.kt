/*
 * Builds an AdviceMethod from a response reader by handing all field decoding to
 * FavoritesListingsQuery.AdviceMethod.invoke.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object AdviceMethodObjectReader : Function1<ResponseReader, FavoritesListingsQuery.AdviceMethod> {
  override fun invoke(reader: ResponseReader): FavoritesListingsQuery.AdviceMethod =
      FavoritesListingsQuery.AdviceMethod.invoke(reader)
}
