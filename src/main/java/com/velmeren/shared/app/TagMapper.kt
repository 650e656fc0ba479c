/*
 * Exposes ExpertListingQuery.Tag.invoke as a ResponseFieldMapper, building a Tag from whatever
 * reader map receives, with no extra steps.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TagMapper : ResponseFieldMapper<ExpertListingQuery.Tag> {
    override fun map(responseReader: ResponseReader): ExpertListingQuery.Tag  = ExpertListingQuery.Tag.invoke(responseReader)
}
