/*
 * Exposes AdviceMethod.invoke through the ResponseFieldMapper interface; map hands its reader over
 * unchanged and returns whatever that parser builds.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.FavoritesListingsQuery.AdviceMethod
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FavoritesListingsAdviceMethodMapper : ResponseFieldMapper<AdviceMethod> {

  override fun map(reader: ResponseReader): AdviceMethod = AdviceMethod.invoke(reader)
}
