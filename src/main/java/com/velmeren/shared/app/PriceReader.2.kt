/*
 * Function form of Price.invoke, building an ExpertListingQuery.Price straight from the given
 * reader, with no nested-object read.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

internal object ExpertListingPriceReader : Function1<ResponseReader, ExpertListingQuery.Price> {
    override operator fun invoke(reader: ResponseReader): ExpertListingQuery.Price = ExpertListingQuery.Price.invoke(reader)
}
