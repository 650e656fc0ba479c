/*
 * Parses a response object into an AdviceArea by passing the reader to AdviceArea's invoke, and
 * returns it typed only as Any.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ExpertListingsAdviceAreaMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = ExpertListingsQuery.AdviceArea.invoke(responseReader)
}
