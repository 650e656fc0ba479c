/*
 * Parses a response object into a CustomAttribute by passing the reader to CustomAttribute's
 * invoke, and returns it typed only as Any.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ExpertListingsCustomAttributeMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = ExpertListingsQuery.CustomAttribute.invoke(responseReader)
}
