/*
 * Reads one element of a list field as a nested Content object, with ContentReader parsing its
 * fields.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentListItemReader : (ResponseReader.ListItemReader) -> ExpertListingsQuery.Content {
  override fun invoke(listItemReader: ResponseReader.ListItemReader): ExpertListingsQuery.Content = listItemReader.readObject(ContentReader)
}
