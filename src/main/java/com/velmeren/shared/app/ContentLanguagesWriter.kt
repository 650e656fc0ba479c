/*
 * Writes languages one list item at a time as their rawValue strings, mirroring
 * ContentLanguagesReader.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.type.Language
import com.apollographql.apollo.api.internal.ResponseWriter

internal object ContentLanguagesWriter: Function2<List<Language?>?, ResponseWriter.ListItemWriter, Unit> {

    override operator fun invoke(
        list: List<Language?>?,
        writer: ResponseWriter.ListItemWriter
    ) {
        // A null list writes no items.
        list?.forEach {
            writer.writeString(it?.rawValue)
        }
    }
}
