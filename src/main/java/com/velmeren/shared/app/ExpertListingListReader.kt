package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one list item of the listing field of [QmailByIdQuery.Expert]
 * as a [QmailByIdQuery.Listing]
 */
internal object ExpertListingListReader : Function1<ResponseReader.ListItemReader, QmailByIdQuery.Listing> {
  /**
   * Each item is read as a nested object through readObject, then built by ExpertListingReader.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): QmailByIdQuery.Listing =
      reader.readObject {
        ExpertListingReader.invoke(it)
      }
}
