/*
 * Reads one element of an attachments list by calling the list item reader's readObject with
 * ContentAttachmentReader, which builds the Attachment through Attachment.invoke.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.QmailsListQuery.Attachment
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object ContentAttachmentsReader : Lambda<Attachment>(1), (ResponseReader.ListItemReader) -> Attachment {
  override fun invoke(reader: ResponseReader.ListItemReader): Attachment {
    return reader.readObject<Attachment> (
      ContentAttachmentReader
      )
  }
}
