/*
 * Reads each content list item as a nested object whose fields FavoritesListingsContentReader
 * parses.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.FavoritesListingsQuery.Content
import com.apollographql.apollo.api.internal.ResponseReader

internal object FavoritesListingsContentsReader: Function1<ResponseReader.ListItemReader, Content> {

    override operator fun invoke(reader: ResponseReader.ListItemReader): Content =
        reader.readObject(FavoritesListingsContentReader)
}
