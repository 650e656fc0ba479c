/*
 * Wraps ExpertListingQuery.ListingDetail.invoke as a plain function object, so it can be passed
 * wherever a reader-to-object function is expected.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

internal object ExpertListingListingDetailReader : Function1<ResponseReader, ExpertListingQuery.ListingDetail> {
  override fun invoke(reader: ResponseReader): ExpertListingQuery.ListingDetail =
      ExpertListingQuery.ListingDetail.invoke(reader)
}
