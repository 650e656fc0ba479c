package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one list item of the attachments field of [QmailByIdQuery.QmailById]
 * as a [QmailByIdQuery.Attachment]
 */
internal object QmailByIdAttachmentListReader : Function1<ResponseReader.ListItemReader, QmailByIdQuery.Attachment> {
  /**
   * Each attachment is read as a nested object through readObject, then built by
   * QmailByIdAttachmentReader.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): QmailByIdQuery.Attachment =
      reader.readObject {
        QmailByIdAttachmentReader.invoke(it)
      }
}
