/*
 * Parses a single Tag via Tag.invoke; ContentTagsReader applies it to each list item.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.FavoritesListingsQuery.Tag
import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentTagReader: Function1<ResponseReader, Tag> {

    override operator fun invoke(reader: ResponseReader): Tag = Tag.invoke(reader)
}
