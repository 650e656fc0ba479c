/*
 * Internal function form of Price.invoke, which gives the same result as
 * ExpertListingsPriceMapper.map for the same reader.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductPriceReader : Function1<ResponseReader, ExpertListingsQuery.Price> {
  public override operator fun invoke(reader: ResponseReader): ExpertListingsQuery.Price =
      ExpertListingsQuery.Price.invoke(reader)
}
