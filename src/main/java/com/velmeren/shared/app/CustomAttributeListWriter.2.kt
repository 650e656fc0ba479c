/*
 * Writes a list of CustomAttribute values one item at a time, each through the marshaller that
 * value supplies.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.Unit
import kotlin.jvm.functions.Function2

internal object FavoritesListingsCustomAttributeListWriter : Function2<List<FavoritesListingsQuery.CustomAttribute?>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
    list: List<FavoritesListingsQuery.CustomAttribute?>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    // A null list writes no items, and a null element passes a null marshaller to writeObject.
    list?.forEach{ value ->
      listItemWriter.writeObject(value?.marshaller())
    }
  }
}
