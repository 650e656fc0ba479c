/*
 * Reads one advice-method list element by opening its nested object and handing it to
 * ListingDetailAdviceMethodReader, which builds ExpertListingQuery.AdviceMethod.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

internal object ListingDetailAdviceMethodListReader : Function1<ResponseReader.ListItemReader,
    ExpertListingQuery.AdviceMethod> {
  override fun invoke(reader: ResponseReader.ListItemReader): ExpertListingQuery.AdviceMethod =
      reader.readObject(ListingDetailAdviceMethodReader)
}
