/*
 * Wraps QmailByIdQuery.Expert's companion invoke so Apollo can map a response reader into an
 * Expert.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ExpertMapper : ResponseFieldMapper<QmailByIdQuery.Expert?> {
  override fun map(responseReader: ResponseReader): QmailByIdQuery.Expert? =
      QmailByIdQuery.Expert.invoke(responseReader)
}
