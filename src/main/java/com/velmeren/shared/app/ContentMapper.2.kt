/*
 * Parses a response object into a Content by passing the reader to Content's invoke, and returns
 * it typed only as Any.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ExpertListingsContentMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = ExpertListingsQuery.Content.invoke(responseReader)
}
