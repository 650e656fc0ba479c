/*
 * Adapts ExpertListingQuery.Seminar.invoke to ResponseFieldMapper, so map builds a Seminar value
 * directly from the reader it receives.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SeminarMapper : ResponseFieldMapper<ExpertListingQuery.Seminar> {
    override fun map(responseReader: ResponseReader): ExpertListingQuery.Seminar  = ExpertListingQuery.Seminar.invoke(responseReader)
}
