/*
 * Builds a Listing1 from a ResponseReader through Listing1.invoke; Expert1ListingsReader hands it
 * to readObject for each listings element.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.QmailsListQuery.Listing1
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object QmailsExpert1ListingReader : Lambda<Listing1>(1), (ResponseReader) -> Listing1 {
  override fun invoke(reader: ResponseReader): Listing1 {
    return Listing1.invoke(reader)
  }
}
