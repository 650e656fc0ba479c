/*
 * Adapts Listing to Apollo's ResponseFieldMapper interface: map passes the reader unchanged to
 * Listing.invoke and returns its result.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.QmailsListQuery.Listing
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ListingFieldMapper : ResponseFieldMapper<Listing> {
  override fun map(responseReader: ResponseReader): Listing {
    return Listing.invoke(responseReader)
  }
}
