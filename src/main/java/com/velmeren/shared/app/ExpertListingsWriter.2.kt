/*
 * Writes a Listing list item by item: a null list writes nothing, while [a, null] calls
 * writeObject(a.marshaller()) and then writeObject(null).
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.QmailsListQuery.Listing
import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.internal.Lambda

internal object QmailsExpertListingsWriter : Lambda<Unit>(2), (List<Listing?>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<Listing?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { it -> listItemWriter.writeObject(it?.marshaller()) }
  }
}
