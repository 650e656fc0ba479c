package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one [QmailByIdQuery.Listing1] of the listing field
 * of [QmailByIdQuery.Expert1]
 */
internal object Expert1ListingReader : Function1<ResponseReader, QmailByIdQuery.Listing1> {
  /**
   * Delegates to Listing1.invoke; Expert1ListingListReader calls this for each list item.
   */
  override fun invoke(reader: ResponseReader): QmailByIdQuery.Listing1 =
      QmailByIdQuery.Listing1.invoke(reader)
}
