/*
 * Exposes Price.invoke as a public ResponseFieldMapper, while ProductPriceReader parses the same
 * way as an internal function value.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ExpertListingsPriceMapper : ResponseFieldMapper<ExpertListingsQuery.Price> {
  public override fun map(responseReader: ResponseReader): ExpertListingsQuery.Price = ExpertListingsQuery.Price.invoke(responseReader)
}
