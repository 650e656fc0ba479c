/*
 * Exposes the reader-based construction of QmailByIdQuery.Data as an Apollo ResponseFieldMapper.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class QmailByIdNullableDataMapper : ResponseFieldMapper<QmailByIdQuery.Data?> {
  /**
   * Reads nothing itself; every field is parsed by Data's companion invoke.
   */
  override fun map(responseReader: ResponseReader): QmailByIdQuery.Data? =
      QmailByIdQuery.Data.invoke(responseReader)
}
