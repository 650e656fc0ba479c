/*
 * Exposes ExpertListingQuery.Price.invoke as a ResponseFieldMapper, building a Price from whatever
 * reader map receives, with no extra steps.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PriceMapper : ResponseFieldMapper<ExpertListingQuery.Price> {
    override fun map(responseReader: ResponseReader): ExpertListingQuery.Price  = ExpertListingQuery.Price.invoke(responseReader)
}
