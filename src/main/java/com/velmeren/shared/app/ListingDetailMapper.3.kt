/*
 * Wraps ListingDetail.invoke as a ResponseFieldMapper; map forwards the reader unchanged and
 * returns the parsed detail.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.FavoritesListingsQuery.ListingDetail
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FavoritesListingsListingDetailMapper : ResponseFieldMapper<ListingDetail> {

  override fun map(reader: ResponseReader): ListingDetail = ListingDetail.invoke(reader)
}
