/*
 * Writes each Content in list order as an object through its marshaller; a null list writes
 * nothing, and a null item passes null.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ContentWriter : Function2<List<ExpertListingQuery.Content?>?, ResponseWriter.ListItemWriter, Unit> {
    override operator fun invoke(list: List<ExpertListingQuery.Content?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
    }
}
