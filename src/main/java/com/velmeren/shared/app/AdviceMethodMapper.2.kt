/*
 * Parses a response object into an AdviceMethod by passing the reader to AdviceMethod's invoke,
 * and returns it typed only as Any.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ExpertListingsAdviceMethodMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = ExpertListingsQuery.AdviceMethod.invoke(responseReader)
}
