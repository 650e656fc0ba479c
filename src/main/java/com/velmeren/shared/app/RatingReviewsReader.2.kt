/*
 * Exposes FavoritesListingsQuery.Reviews.invoke as a plain Function1 from ResponseReader to
 * Reviews, usable where a function rather than a mapper is expected.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

object FavoritesListingsRatingReviewsReader : Function1<ResponseReader, FavoritesListingsQuery.Reviews> {
  override fun invoke(reader: ResponseReader): FavoritesListingsQuery.Reviews =
    FavoritesListingsQuery.Reviews.invoke(reader)
}
