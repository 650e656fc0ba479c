/*
 * Wraps PersonalNote.invoke as a function object so a reader lambda for this type can be passed
 * around.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.ExpertListingQuery.PersonalNote
import com.apollographql.apollo.api.internal.ResponseReader

internal object PersonalNoteReader : (ResponseReader) -> PersonalNote {
    override fun invoke(reader: ResponseReader): PersonalNote = PersonalNote.invoke(reader)
}
