/*
 * Wraps ExpertListingQuery.AdviceMethod.invoke as a function object;
 * ListingDetailAdviceMethodListReader uses it for each list element.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

internal object ListingDetailAdviceMethodReader : Function1<ResponseReader, ExpertListingQuery.AdviceMethod> {
  override fun invoke(reader: ResponseReader): ExpertListingQuery.AdviceMethod =
      ExpertListingQuery.AdviceMethod.invoke(reader)
}
