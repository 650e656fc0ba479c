/*
 * Wraps Product's invoke as a function object, so a readObject call can take it as the parser.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductReader : (ResponseReader) -> ExpertListingsQuery.Product {
  override fun invoke(responseReader: ResponseReader): ExpertListingsQuery.Product =
      ExpertListingsQuery.Product.invoke(responseReader)
}
