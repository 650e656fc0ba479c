/*
 * Reads each tag list item as a nested object, letting ContentTagReader parse its fields.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.FavoritesListingsQuery.Tag
import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentTagsReader: Function1<ResponseReader.ListItemReader, Tag> {

    override operator fun invoke(reader: ResponseReader.ListItemReader): Tag =
        reader.readObject(ContentTagReader)
}
