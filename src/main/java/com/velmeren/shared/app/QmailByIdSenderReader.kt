package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the sender object of [QmailByIdQuery.QmailById]
 * as a [QmailByIdQuery.Sender]
 */
internal object QmailByIdSenderReader : Function1<ResponseReader, QmailByIdQuery.Sender> {
  /**
   * Delegates to Sender.invoke; being an object, one instance serves all calls.
   */
  override fun invoke(reader: ResponseReader): QmailByIdQuery.Sender =
      QmailByIdQuery.Sender.invoke(reader)
}
