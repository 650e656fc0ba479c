package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the qmailById object of [QmailByIdQuery.Data]
 * as a [QmailByIdQuery.QmailById]
 */
internal object DataQmailByIdReader : Function1<ResponseReader, QmailByIdQuery.QmailById> {
  /**
   * Delegates to QmailById.invoke; being an object, one instance serves all calls.
   */
  override fun invoke(reader: ResponseReader): QmailByIdQuery.QmailById =
      QmailByIdQuery.QmailById.invoke(reader)
}
