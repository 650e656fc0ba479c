/*
 * Wraps ListingDetail's invoke as a function object, so a readObject call can take it as the
 * parser.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

internal object ListingDetailReader : (ResponseReader) -> ExpertListingsQuery.ListingDetail {
  override fun invoke(responseReader: ResponseReader): ExpertListingsQuery.ListingDetail =
      ExpertListingsQuery.ListingDetail.invoke(responseReader)
}
