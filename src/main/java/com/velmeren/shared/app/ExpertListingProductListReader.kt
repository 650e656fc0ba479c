/*
 * Reads one product list element by opening its nested object and handing it to
 * ExpertListingProductReader for parsing.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

internal object ExpertListingProductListReader : Function1<ResponseReader.ListItemReader, ExpertListingQuery.Product> {
  override fun invoke(reader: ResponseReader.ListItemReader): ExpertListingQuery.Product =
      reader.readObject(ExpertListingProductReader)
}
