/*
 * Maps a response field to a PersonalNote for Apollo's ResponseFieldMapper interface, building it
 * with PersonalNote.invoke from the reader.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.ExpertListingQuery.PersonalNote
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PersonalNoteMapper : ResponseFieldMapper<PersonalNote> {
    public override fun map(responseReader: ResponseReader): PersonalNote =
        PersonalNote.invoke(responseReader)
}
