/*
 * Writes an attachments list item by item: a null list writes nothing, while [a, null] calls
 * writeObject(a.marshaller()) and then writeObject(null).
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.QmailsListQuery.Attachment
import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.internal.Lambda

internal object ContentAttachmentsWriter : Lambda<Unit>(2), (List<Attachment?>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<Attachment?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { it -> listItemWriter.writeObject(it?.marshaller()) }
  }
}
