/*
 * Wraps ExpertListingQuery.Qualification.invoke in the ResponseFieldMapper interface, so map
 * builds a Qualification directly from the reader it is given.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class QualificationMapper : ResponseFieldMapper<ExpertListingQuery.Qualification> {
    override fun map(responseReader: ResponseReader): ExpertListingQuery.Qualification  = ExpertListingQuery.Qualification.invoke(responseReader)
}
