package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Writes the attachments field of [QmailByIdQuery.QmailById];
 * null items are written as null, a null list writes nothing
 */
internal object QmailByIdAttachmentsWriter : Function2<List<QmailByIdQuery.Attachment?>?, ResponseWriter.ListItemWriter, Unit>  {
  override fun invoke(value: List<QmailByIdQuery.Attachment?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // An empty list, like a null one, writes no items; attachments keep list order.
    value?.forEach {
      listItemWriter.writeObject(it?.marshaller())
    }
  }
}
