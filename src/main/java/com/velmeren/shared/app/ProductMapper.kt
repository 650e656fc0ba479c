/*
 * Wraps ExpertListingQuery.Product.invoke in the ResponseFieldMapper interface, so map builds a
 * Product directly from the reader it is given.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProductMapper : ResponseFieldMapper<ExpertListingQuery.Product> {
    override fun map(responseReader: ResponseReader): ExpertListingQuery.Product  = ExpertListingQuery.Product.invoke(responseReader)
}
