/*
 * Wraps MultimediaProfile.invoke as a function object so it can serve wherever a reader lambda for
 * this type is needed.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.ExpertListingQuery.MultimediaProfile
import com.apollographql.apollo.api.internal.ResponseReader

internal object MultimediaProfileReader : (ResponseReader) -> MultimediaProfile {
    override fun invoke(reader: ResponseReader): MultimediaProfile = MultimediaProfile.invoke(reader)
}
