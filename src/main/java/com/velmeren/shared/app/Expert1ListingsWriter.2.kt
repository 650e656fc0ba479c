/*
 * Writes a Listing1 list item by item: a null list writes nothing, while [a, null] calls
 * writeObject(a.marshaller()) and then writeObject(null).
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.QmailsListQuery.Listing1
import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.internal.Lambda

internal object QmailsExpert1ListingsWriter : Lambda<Unit>(2), (List<Listing1?>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<Listing1?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { it -> listItemWriter.writeObject(it?.marshaller()) }
  }
}
