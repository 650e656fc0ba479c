package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the receiver object of [QmailByIdQuery.QmailById]
 * as a [QmailByIdQuery.Receiver]
 */
internal object QmailByIdReceiverReader : Function1<ResponseReader, QmailByIdQuery.Receiver> {
  /**
   * Delegates to Receiver.invoke; being an object, one instance serves all calls.
   */
  override fun invoke(reader: ResponseReader): QmailByIdQuery.Receiver =
      QmailByIdQuery.Receiver.invoke(reader)
}
