/*
 * Parses one Product via Product.invoke; ContentProductsReader applies it to each list item.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.FavoritesListingsQuery.Product
import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentProductReader: Function1<ResponseReader, Product> {

    override operator fun invoke(reader: ResponseReader): Product = Product.invoke(reader)
}
