/*
 * Serializes a product list by writing each element as an object through its own marshaller.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.FavoritesListingsQuery.Product
import com.apollographql.apollo.api.internal.ResponseWriter

internal object ContentProductsWriter: Function2<List<Product>?, ResponseWriter.ListItemWriter, Unit> {

    override operator fun invoke(
        list: List<Product>?,
        writer: ResponseWriter.ListItemWriter
    ) {
        // A null list writes no items.
        list?.forEach { it ->
            writer.writeObject(it.marshaller())
        }
    }
}
