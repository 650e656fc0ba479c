/*
 * Stateless function object that turns a ResponseReader into an Attachment by delegating to
 * Attachment.invoke; ContentAttachmentsReader passes it to readObject.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.QmailsListQuery.Attachment
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object ContentAttachmentReader : Lambda<Attachment>(1), (ResponseReader) -> Attachment {
  override fun invoke(reader: ResponseReader): Attachment {
    return Attachment.invoke(reader)
  }
}
