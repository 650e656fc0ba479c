/*
 * Adapts Apollo's ResponseFieldMapper interface to the query's Data parser by handing each reader
 * straight to Data.invoke.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.ExpertListingsQuery.Data
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ExpertListingsNullableDataMapper : ResponseFieldMapper<Data?> {
  public override fun map(responseReader: ResponseReader): Data? = Data.invoke(responseReader)
}
