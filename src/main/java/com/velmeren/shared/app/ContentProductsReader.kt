/*
 * Reads each product list item as a nested object, delegating the object's fields to
 * ContentProductReader.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.FavoritesListingsQuery.Product
import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentProductsReader: Function1<ResponseReader.ListItemReader, Product> {

    override operator fun invoke(reader: ResponseReader.ListItemReader): Product =
        reader.readObject(ContentProductReader)
}
