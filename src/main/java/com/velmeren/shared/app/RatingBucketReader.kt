/*
 * Reads one list entry as a nested object and builds an ExpertListingQuery.RatingBucket from that
 * object's reader through RatingBucket.invoke.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

internal object ExpertListingRatingBucketReader : Function1<ResponseReader.ListItemReader, ExpertListingQuery.RatingBucket> {
    override operator fun invoke(reader: ResponseReader.ListItemReader): ExpertListingQuery.RatingBucket
            = reader.readObject { ExpertListingQuery.RatingBucket.invoke(it) }
}
