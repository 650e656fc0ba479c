/*
 * Reads one tag list element by opening its nested object and handing it to ExpertListingTagReader
 * for parsing.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

internal object ExpertListingTagListReader : Function1<ResponseReader.ListItemReader, ExpertListingQuery.Tag> {
  override fun invoke(reader: ResponseReader.ListItemReader): ExpertListingQuery.Tag =
      reader.readObject(ExpertListingTagReader)
}
