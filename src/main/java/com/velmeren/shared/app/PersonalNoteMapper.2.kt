package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper over PersonalNote.invoke. It parses like ExpertListingsPersonalNoteReader but is public.
 */
public class ExpertListingsPersonalNoteMapper : ResponseFieldMapper<ExpertListingsQuery.PersonalNote> {
  public override fun map(responseReader: ResponseReader): ExpertListingsQuery.PersonalNote =
      ExpertListingsQuery.PersonalNote.invoke(responseReader)
}
