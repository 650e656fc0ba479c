/*
 * Reads one element of a list field as a nested AdviceArea object, with AdviceAreaReader parsing
 * its fields.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

internal object AdviceAreaListItemReader : (ResponseReader.ListItemReader) -> ExpertListingsQuery.AdviceArea {
  override fun invoke(listItemReader: ResponseReader.ListItemReader): ExpertListingsQuery.AdviceArea =
      listItemReader.readObject(AdviceAreaReader)
}
