package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one [QmailByIdQuery.Attachment] of the attachments field
 * of [QmailByIdQuery.QmailById]
 */
internal object QmailByIdAttachmentReader : Function1<ResponseReader, QmailByIdQuery.Attachment> {
  /**
   * Delegates to Attachment.invoke; QmailByIdAttachmentListReader calls this for each list item.
   */
  override fun invoke(reader: ResponseReader): QmailByIdQuery.Attachment =
      QmailByIdQuery.Attachment.invoke(reader)
}
