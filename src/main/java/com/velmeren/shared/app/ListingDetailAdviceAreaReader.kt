/*
 * Wraps ExpertListingQuery.AdviceArea.invoke as a function object;
 * ListingDetailAdviceAreaListReader uses it for each list element.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

internal object ListingDetailAdviceAreaReader : Function1<ResponseReader, ExpertListingQuery.AdviceArea> {
  override fun invoke(reader: ResponseReader): ExpertListingQuery.AdviceArea =
      ExpertListingQuery.AdviceArea.invoke(reader)
}
