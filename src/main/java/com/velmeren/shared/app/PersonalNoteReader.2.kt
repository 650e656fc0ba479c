package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Parses the same way as ExpertListingsPersonalNoteMapper, but as a function value rather than a mapper.
 */
internal object ExpertListingsPersonalNoteReader : Function1<ResponseReader, ExpertListingsQuery.PersonalNote> {
  public override operator fun invoke(reader: ResponseReader): ExpertListingsQuery.PersonalNote =
      ExpertListingsQuery.PersonalNote.invoke(reader)
}
