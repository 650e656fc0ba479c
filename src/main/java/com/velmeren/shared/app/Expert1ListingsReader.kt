package com.velmeren.shared.app

import com.velmeren.shared.app.QmailsListQuery.Listing1
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object Expert1ListingsReader : Lambda<Listing1>(1), (ResponseReader.ListItemReader) -> Listing1 {
  override fun invoke(reader: ResponseReader.ListItemReader): Listing1 {
    // Each list element is read as an object through QmailsExpert1ListingReader, yielding Listing1.
    return reader.readObject<Listing1> (
      QmailsExpert1ListingReader
      )
  }
}
