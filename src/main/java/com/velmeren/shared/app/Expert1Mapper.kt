/*
 * Wraps QmailByIdQuery.Expert1's companion invoke so Apollo can map a response reader into an
 * Expert1.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Expert1Mapper : ResponseFieldMapper<QmailByIdQuery.Expert1?> {
  override fun map(responseReader: ResponseReader): QmailByIdQuery.Expert1? =
      QmailByIdQuery.Expert1.invoke(responseReader)
}
