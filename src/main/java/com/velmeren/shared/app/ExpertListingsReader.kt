/*
 * Wraps ExpertListings' invoke as a function object, so it can be passed to any call that expects
 * a response parser.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

internal object ExpertListingsReader : (ResponseReader) -> ExpertListingsQuery.ExpertListings {
  override fun invoke(responseReader: ResponseReader): ExpertListingsQuery.ExpertListings =
      ExpertListingsQuery.ExpertListings.invoke(responseReader)
}
