/*
 * Parses a response object into an ExpertListings by passing the reader to ExpertListings' invoke,
 * and returns it typed only as Any.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ExpertListingsMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = ExpertListingsQuery.ExpertListings.invoke(responseReader)
}
