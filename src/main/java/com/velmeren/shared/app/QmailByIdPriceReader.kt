package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the price object of [QmailByIdQuery.QmailById]
 * as a [QmailByIdQuery.Price]
 */
internal object QmailByIdPriceReader : Function1<ResponseReader, QmailByIdQuery.Price> {
  /**
   * Delegates to Price.invoke; being an object, one instance serves all calls.
   */
  override fun invoke(reader: ResponseReader): QmailByIdQuery.Price = QmailByIdQuery.Price.invoke(reader)
}
