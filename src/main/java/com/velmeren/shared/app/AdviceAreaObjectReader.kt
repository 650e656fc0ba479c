/*
 * Builds an AdviceArea from a response reader by handing all field decoding to
 * FavoritesListingsQuery.AdviceArea.invoke.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object AdviceAreaObjectReader : Function1<ResponseReader, FavoritesListingsQuery.AdviceArea> {
  override fun invoke(reader: ResponseReader): FavoritesListingsQuery.AdviceArea =
      FavoritesListingsQuery.AdviceArea.invoke(reader)
}
