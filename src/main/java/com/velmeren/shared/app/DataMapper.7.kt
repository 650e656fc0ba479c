/*
 * Wraps the query's Data factory as a ResponseFieldMapper, so Apollo can build Data from a
 * response reader.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class QmailByIdDataMapper : ResponseFieldMapper<QmailByIdQuery.Data> {
  override fun map(responseReader: ResponseReader): QmailByIdQuery.Data = QmailByIdQuery.Data.invoke(responseReader)
}
