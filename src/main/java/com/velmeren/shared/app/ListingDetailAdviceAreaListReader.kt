/*
 * Reads one advice-area list element by opening its nested object and handing it to
 * ListingDetailAdviceAreaReader, which builds ExpertListingQuery.AdviceArea.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

internal object ListingDetailAdviceAreaListReader : Function1<ResponseReader.ListItemReader,
    ExpertListingQuery.AdviceArea> {
  override fun invoke(reader: ResponseReader.ListItemReader): ExpertListingQuery.AdviceArea =
      reader.readObject(ListingDetailAdviceAreaReader)
}
