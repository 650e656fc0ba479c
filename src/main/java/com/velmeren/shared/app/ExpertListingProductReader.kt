/*
 * Wraps ExpertListingQuery.Product.invoke as a function object; ExpertListingProductListReader
 * uses it for each list element.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

internal object ExpertListingProductReader : Function1<ResponseReader, ExpertListingQuery.Product> {
  override fun invoke(reader: ResponseReader): ExpertListingQuery.Product =
      ExpertListingQuery.Product.invoke(reader)
}
