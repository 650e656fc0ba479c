/*
 * Function form of Reviews.invoke, building an ExpertListingQuery.Reviews straight from the given
 * reader, with no nested-object read.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

internal object ReviewsReader : Function1<ResponseReader, ExpertListingQuery.Reviews> {
    override operator fun invoke(reader: ResponseReader): ExpertListingQuery.Reviews = ExpertListingQuery.Reviews.invoke(reader)
}
