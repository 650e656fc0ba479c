/*
 * Offers ExpertListingQuery.Content.invoke as an Apollo ResponseFieldMapper, returning the parsed
 * Content built from the given reader.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContentMapper : ResponseFieldMapper<Any> {
  override fun map(reader: ResponseReader): ExpertListingQuery.Content {
    return ExpertListingQuery.Content.invoke(reader)
  }
}
