/*
 * Reads one element of a contents list by calling the list item reader's readObject with
 * QmailsContentReader, which builds the Content through Content.invoke.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.QmailsListQuery.Content
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object QmailsContentsReader : Lambda<Content>(1), (ResponseReader.ListItemReader) -> Content {
  override fun invoke(reader: ResponseReader.ListItemReader): Content {
    return reader.readObject<Content> (
      QmailsContentReader
      )
  }
}
