/*
 * Hands the ResponseReader straight to ExpertListingQuery.AdviceMethod.invoke, offering that
 * parser as an Apollo ResponseFieldMapper with a narrowed return type.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AdviceMethodMapper : ResponseFieldMapper<Any> {
  override fun map(reader: ResponseReader): ExpertListingQuery.AdviceMethod {
    return ExpertListingQuery.AdviceMethod.invoke(reader)
  }
}
