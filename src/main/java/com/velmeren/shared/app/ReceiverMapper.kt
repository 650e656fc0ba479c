/*
 * Wraps QmailByIdQuery.Receiver's companion invoke so Apollo can map a response reader into a
 * Receiver.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ReceiverMapper : ResponseFieldMapper<QmailByIdQuery.Receiver?> {
  override fun map(responseReader: ResponseReader): QmailByIdQuery.Receiver? =
      QmailByIdQuery.Receiver.invoke(responseReader)
}
