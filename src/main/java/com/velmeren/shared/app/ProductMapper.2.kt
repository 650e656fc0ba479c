/*
 * Public ResponseFieldMapper that builds a Product by handing the whole reader to Product.invoke
 * and adds no parsing of its own.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ExpertListingsProductMapper : ResponseFieldMapper<ExpertListingsQuery.Product> {
  public override fun map(responseReader: ResponseReader): ExpertListingsQuery.Product = ExpertListingsQuery.Product.invoke(responseReader)
}
