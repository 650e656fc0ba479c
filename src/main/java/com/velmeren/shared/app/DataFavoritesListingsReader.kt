/*
 * Function object that parses the favorites listings field by handing the reader to
 * FavoritesListings.invoke.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.FavoritesListingsQuery.FavoritesListings
import com.apollographql.apollo.api.internal.ResponseReader

internal object DataFavoritesListingsReader: Function1<ResponseReader, FavoritesListings> {

    override operator fun invoke(reader: ResponseReader): FavoritesListings =
        FavoritesListings.invoke(reader)
}
