/*
 * Reads one list element as a string and turns it into a Language through Language.safeValueOf.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.type.Language
import com.apollographql.apollo.api.internal.ResponseReader

internal object LanguageReader : (ResponseReader.ListItemReader) -> Language {
  override fun invoke(listItemReader: ResponseReader.ListItemReader): Language = Language.safeValueOf(listItemReader.readString())
}
