package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one [QmailByIdQuery.Listing] of the listing field
 * of [QmailByIdQuery.Expert]
 */
internal object ExpertListingReader : Function1<ResponseReader, QmailByIdQuery.Listing> {
  /**
   * Delegates to Listing.invoke; ExpertListingListReader calls this for each list item.
   */
  override fun invoke(reader: ResponseReader): QmailByIdQuery.Listing = QmailByIdQuery.Listing.invoke(reader)
}
