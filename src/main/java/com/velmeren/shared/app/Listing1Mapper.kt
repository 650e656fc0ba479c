/*
 * Exposes the reader-based construction of QmailByIdQuery.Listing1 as an Apollo
 * ResponseFieldMapper.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Listing1Mapper : ResponseFieldMapper<QmailByIdQuery.Listing1?> {
  /**
   * Reads nothing itself; every field is parsed by Listing1's companion invoke.
   */
  override fun map(responseReader: ResponseReader): QmailByIdQuery.Listing1? =
      QmailByIdQuery.Listing1.invoke(responseReader)
}
