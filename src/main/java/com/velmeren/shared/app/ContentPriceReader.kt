/*
 * Stateless function object that builds a Price from a ResponseReader by delegating directly to
 * Price.invoke.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.QmailsListQuery.Price
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object ContentPriceReader : Lambda<Price>(1), (ResponseReader) -> Price {
  override fun invoke(reader: ResponseReader): Price {
    return Price.invoke(reader)
  }
}
