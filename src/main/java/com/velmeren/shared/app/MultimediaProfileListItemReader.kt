/*
 * Reads one MultimediaProfile element of a response list, delegating construction of the object to
 * MultimediaProfileReader.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.ExpertListingQuery.MultimediaProfile
import com.apollographql.apollo.api.internal.ResponseReader

internal object MultimediaProfileListItemReader : (ResponseReader.ListItemReader) -> MultimediaProfile {
    override fun invoke(reader: ResponseReader.ListItemReader): MultimediaProfile =
        reader.readObject<MultimediaProfile>(MultimediaProfileReader)
}
