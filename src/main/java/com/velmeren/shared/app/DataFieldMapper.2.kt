/*
 * Adapts the query's Data type to ResponseFieldMapper: map passes the reader unchanged to
 * Data.invoke and returns the Data it builds.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.QmailsListQuery.Data
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class QmailsDataFieldMapper : ResponseFieldMapper<Data> {
  override fun map(responseReader: ResponseReader): Data {
    return Data.invoke(responseReader)
  }
}
