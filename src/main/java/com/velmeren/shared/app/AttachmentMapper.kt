/*
 * Adapts QmailByIdQuery.Attachment to Apollo's ResponseFieldMapper interface by handing the reader
 * unchanged to the companion's invoke factory.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AttachmentMapper : ResponseFieldMapper<QmailByIdQuery.Attachment?> {
  override fun map(responseReader: ResponseReader): QmailByIdQuery.Attachment? =
      QmailByIdQuery.Attachment.invoke(responseReader)
}
