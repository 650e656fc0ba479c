package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper over PersonalNote.invoke. It parses like PersonalNoteReader but is public.
 */
public class PersonalNoteMapper : ResponseFieldMapper<ExpertListingsQuery.PersonalNote> {
  public override fun map(responseReader: ResponseReader): ExpertListingsQuery.PersonalNote =
      ExpertListingsQuery.PersonalNote.invoke(responseReader)
}
