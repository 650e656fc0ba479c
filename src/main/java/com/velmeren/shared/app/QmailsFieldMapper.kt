/*
 * Adapts Qmails to Apollo's ResponseFieldMapper interface: map passes the reader unchanged to
 * Qmails.invoke and returns its result.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.QmailsListQuery.Qmails
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class QmailsFieldMapper : ResponseFieldMapper<Qmails> {
  override fun map(responseReader: ResponseReader): Qmails {
    return Qmails.invoke(responseReader)
  }
}
