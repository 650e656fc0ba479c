/*
 * Exposes ExpertListingQuery.Price1.invoke as a ResponseFieldMapper, building a Price1 from
 * whatever reader map receives, with no extra steps.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Price1Mapper : ResponseFieldMapper<ExpertListingQuery.Price1> {
    override fun map(responseReader: ResponseReader): ExpertListingQuery.Price1  = ExpertListingQuery.Price1.invoke(responseReader)
}
