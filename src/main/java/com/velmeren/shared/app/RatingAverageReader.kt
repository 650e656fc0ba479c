/*
 * Function form of RatingAverage.invoke, building an ExpertListingQuery.RatingAverage from the
 * given reader without first reading a nested object.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

internal object RatingAverageReader : Function1<ResponseReader, ExpertListingQuery.RatingAverage> {
    override operator fun invoke(reader: ResponseReader): ExpertListingQuery.RatingAverage = ExpertListingQuery.RatingAverage.invoke(reader)
}
