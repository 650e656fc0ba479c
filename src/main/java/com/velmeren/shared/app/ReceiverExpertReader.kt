package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the expert object of [QmailByIdQuery.Receiver]
 * as a [QmailByIdQuery.Expert]
 */
internal object ReceiverExpertReader : Function1<ResponseReader, QmailByIdQuery.Expert> {
  /**
   * Delegates to Expert.invoke; being an object, one instance serves all calls.
   */
  override fun invoke(reader: ResponseReader): QmailByIdQuery.Expert =
      QmailByIdQuery.Expert.invoke(reader)
}
