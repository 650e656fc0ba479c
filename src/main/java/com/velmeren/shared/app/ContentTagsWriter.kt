/*
 * Writes each tag as an object item through its marshaller.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.FavoritesListingsQuery.Tag
import com.apollographql.apollo.api.internal.ResponseWriter

internal object ContentTagsWriter: Function2<List<Tag?>?, ResponseWriter.ListItemWriter, Unit> {

    override operator fun invoke(
        list: List<Tag?>?,
        writer: ResponseWriter.ListItemWriter
    ) {
        // A null list writes nothing, and a null tag passes a null marshaller to writeObject.
        list?.forEach {
            writer.writeObject(it?.marshaller())
        }
    }
}
