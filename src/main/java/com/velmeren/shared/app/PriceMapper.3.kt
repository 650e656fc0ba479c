/*
 * Adapts QmailByIdQuery.Price to Apollo's ResponseFieldMapper interface by passing the reader
 * straight to Price's companion invoke.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class QmailByIdPriceMapper : ResponseFieldMapper<QmailByIdQuery.Price?> {
  override fun map(responseReader: ResponseReader): QmailByIdQuery.Price? =
      QmailByIdQuery.Price.invoke(responseReader)
}
