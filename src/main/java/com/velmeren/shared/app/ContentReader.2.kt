/*
 * Wraps Content's invoke as a function object, so a readObject call can take it as the parser.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentReader : (ResponseReader) -> ExpertListingsQuery.Content {
  override fun invoke(responseReader: ResponseReader): ExpertListingsQuery.Content = ExpertListingsQuery.Content.invoke(responseReader)
}
