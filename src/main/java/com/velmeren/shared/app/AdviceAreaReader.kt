/*
 * Wraps AdviceArea's invoke as a function object, so a readObject call can take it as the parser.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

internal object AdviceAreaReader : (ResponseReader) -> ExpertListingsQuery.AdviceArea {
  override fun invoke(responseReader: ResponseReader): ExpertListingsQuery.AdviceArea =
      ExpertListingsQuery.AdviceArea.invoke(responseReader)
}
