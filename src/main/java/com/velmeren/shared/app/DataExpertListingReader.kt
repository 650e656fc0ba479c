/*
 * Wraps ExpertListingQuery.ExpertListing.invoke as a plain function object, so it can be passed
 * wherever a reader-to-object function is expected.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataExpertListingReader : Function1<ResponseReader, ExpertListingQuery.ExpertListing> {
  override fun invoke(reader: ResponseReader): ExpertListingQuery.ExpertListing =
      ExpertListingQuery.ExpertListing.invoke(reader)
}
