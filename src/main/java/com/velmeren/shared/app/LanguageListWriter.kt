/*
 * Writes a list of Language values as strings, writing the rawValue of each element.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.type.Language
import com.apollographql.apollo.api.internal.ResponseWriter

internal object LanguageListWriter : (List<Language?>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(value: List<Language?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing, and a null element writes a null string in its place.
    value?.forEach { value -> listItemWriter.writeString(value?.rawValue) }
  }
}
