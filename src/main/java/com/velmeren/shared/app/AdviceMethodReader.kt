/*
 * Wraps AdviceMethod's invoke as a function object, so a readObject call can take it as the
 * parser.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

internal object AdviceMethodReader : (ResponseReader) -> ExpertListingsQuery.AdviceMethod {
  override fun invoke(responseReader: ResponseReader): ExpertListingsQuery.AdviceMethod =
      ExpertListingsQuery.AdviceMethod.invoke(responseReader)
}
