/*
 * Adapts Price to Apollo's ResponseFieldMapper interface: map passes the reader unchanged to
 * Price.invoke and returns the Price built.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.QmailsListQuery.Price
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class QmailsPriceFieldMapper : ResponseFieldMapper<Price> {
  override fun map(responseReader: ResponseReader): Price {
    return Price.invoke(responseReader)
  }
}
