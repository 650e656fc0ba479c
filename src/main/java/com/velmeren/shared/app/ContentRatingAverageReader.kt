/*
 * Function object that builds a RatingAverage1 from an object reader by delegating everything to
 * RatingAverage1.invoke.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.FavoritesListingsQuery.RatingAverage1
import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentRatingAverageReader: Function1<ResponseReader, RatingAverage1> {

    override operator fun invoke(reader: ResponseReader): RatingAverage1 =
        RatingAverage1.invoke(reader)
}
