/*
 * Wraps CustomAttribute.invoke as a Function1 so that ExpertListingsCustomAttributeListItemReader
 * can hand it to readObject for each list element.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

internal object ExpertListingsCustomAttributeReader : Function1<ResponseReader, ExpertListingsQuery.CustomAttribute> {
  public override operator fun invoke(reader: ResponseReader): ExpertListingsQuery.CustomAttribute = ExpertListingsQuery.CustomAttribute.invoke(reader)
}
