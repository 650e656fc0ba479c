/*
 * Exposes the reader-based construction of QmailByIdQuery.Listing as an Apollo
 * ResponseFieldMapper.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ListingMapper : ResponseFieldMapper<QmailByIdQuery.Listing?> {
  /**
   * Reads nothing itself; every field is parsed by Listing's companion invoke.
   */
  override fun map(responseReader: ResponseReader): QmailByIdQuery.Listing? =
      QmailByIdQuery.Listing.invoke(responseReader)
}
