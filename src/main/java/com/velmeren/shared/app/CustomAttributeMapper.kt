/*
 * Hands the ResponseReader straight to ExpertListingQuery.CustomAttribute.invoke, offering that
 * parser as an Apollo ResponseFieldMapper with a narrowed return type.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CustomAttributeMapper : ResponseFieldMapper<Any> {
  override fun map(reader: ResponseReader): ExpertListingQuery.CustomAttribute {
    return ExpertListingQuery.CustomAttribute.invoke(reader)
  }
}
