/*
 * Adapts QmailByIdQuery.QmailById to Apollo's ResponseFieldMapper interface by handing the reader
 * unchanged to the companion's invoke factory.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class QmailByIdMapper : ResponseFieldMapper<QmailByIdQuery.QmailById?> {
  override fun map(responseReader: ResponseReader): QmailByIdQuery.QmailById? =
      QmailByIdQuery.QmailById.invoke(responseReader)
}
