/*
 * Wraps Data.invoke as a ResponseFieldMapper, forwarding the reader untouched and returning the
 * parsed Data.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.FavoritesListingsQuery.Data
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FavoritesListingsDataMapper : ResponseFieldMapper<Data> {

  override fun map(reader: ResponseReader): Data = Data.invoke(reader)
}
