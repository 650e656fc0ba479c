/*
 * Adapts Expert to Apollo's ResponseFieldMapper interface: map passes the reader unchanged to
 * Expert.invoke and returns its result.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.QmailsListQuery.Expert
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ExpertFieldMapper : ResponseFieldMapper<Expert> {
  override fun map(responseReader: ResponseReader): Expert {
    return Expert.invoke(responseReader)
  }
}
