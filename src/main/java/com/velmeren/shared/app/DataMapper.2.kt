/*
 * Builds ExpertListingQuery.Data from the given reader by handing it straight to Data.invoke, so
 * it can serve as a ResponseFieldMapper.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ExpertListingDataMapper : ResponseFieldMapper<ExpertListingQuery.Data> {
    override fun map(responseReader: ResponseReader): ExpertListingQuery.Data  = ExpertListingQuery.Data.invoke(responseReader)
}
