/*
 * Adapts Expert1 to Apollo's ResponseFieldMapper interface: map passes the reader unchanged to
 * Expert1.invoke and returns its result.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.QmailsListQuery.Expert1
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Expert1FieldMapper : ResponseFieldMapper<Expert1> {
  override fun map(responseReader: ResponseReader): Expert1 {
    return Expert1.invoke(responseReader)
  }
}
