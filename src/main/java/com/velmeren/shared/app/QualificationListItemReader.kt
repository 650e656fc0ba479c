/*
 * Reads one Qualification element of a response list, letting QualificationReader build the object
 * from the nested reader.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.ExpertListingQuery.Qualification
import com.apollographql.apollo.api.internal.ResponseReader

internal object QualificationListItemReader : (ResponseReader.ListItemReader) -> Qualification {
    override fun invoke(reader: ResponseReader.ListItemReader): Qualification =
        reader.readObject<Qualification>(QualificationReader)
}
