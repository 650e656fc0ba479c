/*
 * Reads one Seminar element of a response list, with SeminarReader building the object from the
 * nested reader.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.ExpertListingQuery.Seminar
import com.apollographql.apollo.api.internal.ResponseReader

internal object SeminarListItemReader : (ResponseReader.ListItemReader) -> Seminar {
    override fun invoke(reader: ResponseReader.ListItemReader): Seminar =
        reader.readObject<Seminar>(SeminarReader)
}
