/*
 * Parses a response object into a Content1 by passing the reader to Content1's invoke, and returns
 * it as Any.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Content1Mapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = ExpertListingsQuery.Content1.invoke(responseReader)
}
