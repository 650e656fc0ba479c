package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one list item of the listing field of [QmailByIdQuery.Expert1]
 * as a [QmailByIdQuery.Listing1]
 */
internal object Expert1ListingListReader : Function1<ResponseReader.ListItemReader, QmailByIdQuery.Listing1> {
  /**
   * Each item is read as a nested object through readObject, then built by Expert1ListingReader.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): QmailByIdQuery.Listing1 =
      reader.readObject {
        Expert1ListingReader.invoke(it)
      }
}
