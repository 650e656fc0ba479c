package com.velmeren.shared.app

import com.velmeren.shared.app.QmailsListQuery.Listing
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

/**
 * Reads one Listing object; QmailsExpertListingsReader applies it to each list element.
 */
internal object QmailsExpertListingReader : Lambda<Listing>(1), (ResponseReader) -> Listing {
  override fun invoke(reader: ResponseReader): Listing {
    return Listing.invoke(reader)
  }
}
