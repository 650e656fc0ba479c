/*
 * Wraps AdviceArea.invoke as a ResponseFieldMapper, so callers expecting that interface get the
 * same parse with no added logic.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.FavoritesListingsQuery.AdviceArea
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FavoritesListingsAdviceAreaMapper : ResponseFieldMapper<AdviceArea> {

  override fun map(reader: ResponseReader): AdviceArea = AdviceArea.invoke(reader)
}
