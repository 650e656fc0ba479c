/*
 * Adapts Listing1 to Apollo's ResponseFieldMapper interface: map passes the reader unchanged to
 * Listing1.invoke and returns its result.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.QmailsListQuery.Listing1
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Listing1FieldMapper : ResponseFieldMapper<Listing1> {
  override fun map(responseReader: ResponseReader): Listing1 {
    return Listing1.invoke(responseReader)
  }
}
