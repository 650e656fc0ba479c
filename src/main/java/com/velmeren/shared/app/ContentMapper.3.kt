/*
 * Satisfies ResponseFieldMapper for Content by passing the reader to Content.invoke, which
 * performs all the field reading.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.FavoritesListingsQuery.Content
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FavoritesListingsContentMapper : ResponseFieldMapper<Content> {

  override fun map(reader: ResponseReader): Content = Content.invoke(reader)
}
