/*
 * Builds a Price1 value by passing the response reader to Price1.invoke, exposed as a function
 * object.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.ExpertListingQuery.Price1
import com.apollographql.apollo.api.internal.ResponseReader

internal object PriceReader : (ResponseReader) -> Price1 {
    override fun invoke(reader: ResponseReader): Price1 = Price1.invoke(reader)
}
