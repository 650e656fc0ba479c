/*
 * Parses one Content object via Content.invoke; FavoritesListingsContentsReader applies it to each
 * list item.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.FavoritesListingsQuery.Content
import com.apollographql.apollo.api.internal.ResponseReader

internal object FavoritesListingsContentReader: Function1<ResponseReader, Content> {

    override operator fun invoke(reader: ResponseReader): Content = Content.invoke(reader)
}
