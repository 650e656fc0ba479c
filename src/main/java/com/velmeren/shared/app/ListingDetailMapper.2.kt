/*
 * Parses a response object into a ListingDetail by passing the reader to ListingDetail's invoke,
 * and returns it typed only as Any.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ExpertListingsListingDetailMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = ExpertListingsQuery.ListingDetail.invoke(responseReader)
}
