package com.velmeren.shared.app

import com.velmeren.shared.app.QmailsListQuery.Listing
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object QmailsExpertListingsReader : Lambda<Listing>(1), (ResponseReader.ListItemReader) -> Listing {
  override fun invoke(reader: ResponseReader.ListItemReader): Listing {
    // Each element of the listings list is read as an object through QmailsExpertListingReader.
    return reader.readObject<Listing> (
      QmailsExpertListingReader
      )
  }
}
