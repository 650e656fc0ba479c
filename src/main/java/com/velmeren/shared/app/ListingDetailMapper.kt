/*
 * Hands the ResponseReader straight to ExpertListingQuery.ListingDetail.invoke, offering that
 * parser as an Apollo ResponseFieldMapper with a narrowed return type.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ListingDetailMapper : ResponseFieldMapper<Any> {
  override fun map(reader: ResponseReader): ExpertListingQuery.ListingDetail {
    return ExpertListingQuery.ListingDetail.invoke(reader)
  }
}
