/*
 * Lets Apollo map a response field to a MultimediaProfile through the ResponseFieldMapper
 * interface, building the value with MultimediaProfile.invoke.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.ExpertListingQuery.MultimediaProfile
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MultimediaProfileMapper : ResponseFieldMapper<MultimediaProfile> {
    public override fun map(responseReader: ResponseReader): MultimediaProfile =
        MultimediaProfile.invoke(responseReader)
}
