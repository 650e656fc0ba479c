/*
 * Offers ExpertListingQuery.Data.invoke as an Apollo ResponseFieldMapper, returning the parsed
 * Data built from the given reader.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<Any> {
  override fun map(reader: ResponseReader): ExpertListingQuery.Data {
    return ExpertListingQuery.Data.invoke(reader)
  }
}
