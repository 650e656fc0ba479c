/*
 * Wraps the Sender factory as a ResponseFieldMapper, letting Apollo read a Sender object from a
 * response reader.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SenderMapper : ResponseFieldMapper<QmailByIdQuery.Sender> {
  override fun map(responseReader: ResponseReader): QmailByIdQuery.Sender = QmailByIdQuery.Sender.invoke(responseReader)
}
