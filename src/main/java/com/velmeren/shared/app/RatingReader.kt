/*
 * Builds a Rating value by passing the response reader to Rating.invoke, exposed as a function
 * object.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.ExpertListingQuery.Rating
import com.apollographql.apollo.api.internal.ResponseReader

internal object RatingReader : (ResponseReader) -> Rating {
    override fun invoke(reader: ResponseReader): Rating = Rating.invoke(reader)
}
