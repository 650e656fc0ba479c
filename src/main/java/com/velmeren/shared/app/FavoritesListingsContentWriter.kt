/*
 * Writes each Content element as an object item through its marshaller.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.FavoritesListingsQuery.Content
import com.apollographql.apollo.api.internal.ResponseWriter

internal object FavoritesListingsContentWriter: Function2<List<Content?>?, ResponseWriter.ListItemWriter, Unit> {

    override operator fun invoke(
        list: List<Content?>?,
        writer: ResponseWriter.ListItemWriter
    ) {
        // A null list writes nothing, and a null element passes a null marshaller to writeObject.
        list?.forEach {
            writer.writeObject(it?.marshaller())
        }
    }
}
