/*
 * Builds a CustomAttribute from a response reader by handing all of its field decoding to
 * FavoritesListingsQuery.CustomAttribute.invoke.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object CustomAttributeObjectReader : Function1<ResponseReader, FavoritesListingsQuery.CustomAttribute> {
  override fun invoke(reader: ResponseReader): FavoritesListingsQuery.CustomAttribute =
      FavoritesListingsQuery.CustomAttribute.invoke(reader)
}
