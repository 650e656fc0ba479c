/*
 * Turns one string list item into a Language by passing the result of readString to
 * Language.safeValueOf.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.type.Language
import com.apollographql.apollo.api.internal.ResponseReader

internal object ExpertListingLanguageReader : Function1<ResponseReader.ListItemReader, Language> {
  override fun invoke(reader: ResponseReader.ListItemReader): Language =
      Language.safeValueOf(reader.readString())
}
