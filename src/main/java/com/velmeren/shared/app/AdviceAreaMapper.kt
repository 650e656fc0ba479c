/*
 * Hands the ResponseReader straight to ExpertListingQuery.AdviceArea.invoke, offering that parser
 * as an Apollo ResponseFieldMapper with a narrowed return type.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AdviceAreaMapper : ResponseFieldMapper<Any> {
  override fun map(reader: ResponseReader): ExpertListingQuery.AdviceArea {
    return ExpertListingQuery.AdviceArea.invoke(reader)
  }
}
