/*
 * Function object that parses a nested listing detail by forwarding the reader to
 * ListingDetail.invoke.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.FavoritesListingsQuery.ListingDetail
import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentListingDetailReader: Function1<ResponseReader, ListingDetail> {

    override operator fun invoke(reader: ResponseReader): ListingDetail =
        ListingDetail.invoke(reader)
}
