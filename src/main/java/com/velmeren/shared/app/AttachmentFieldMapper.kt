/*
 * Adapts Attachment to Apollo's ResponseFieldMapper interface: map hands the reader unchanged to
 * Attachment.invoke and returns whatever that builds.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.QmailsListQuery.Attachment
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AttachmentFieldMapper : ResponseFieldMapper<Attachment> {
  override fun map(responseReader: ResponseReader): Attachment {
    return Attachment.invoke(responseReader)
  }
}
