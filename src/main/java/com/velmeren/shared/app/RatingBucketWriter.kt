/*
 * Writes each RatingBucket in list order as an object through its marshaller; a null list writes
 * nothing, and a null entry passes null.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseWriter

internal object RatingBucketWriter : Function2<List<ExpertListingQuery.RatingBucket?>?, ResponseWriter.ListItemWriter, Unit> {
    override operator fun invoke(list: List<ExpertListingQuery.RatingBucket?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
    }
}
