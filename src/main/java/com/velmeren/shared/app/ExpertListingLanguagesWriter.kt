/*
 * Writes a list of Language values into a response list, one string per element, using each
 * value's rawValue.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.type.Language
import com.apollographql.apollo.api.internal.ResponseWriter

internal object ExpertListingLanguagesWriter : Function2<List<Language?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<Language?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items at all; a null element still writes an item, carrying a null
    // string.
    list?.forEach { value ->
      listItemWriter.writeString(value?.rawValue)
    }
  }
}
