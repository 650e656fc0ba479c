/*
 * Exposes the Expert1 factory as a function object wherever a reader-to-Expert1 function is
 * expected.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

internal object SenderExpert : ((ResponseReader) -> QmailByIdQuery.Expert1) {
  override fun invoke(reader: ResponseReader): QmailByIdQuery.Expert1 = QmailByIdQuery.Expert1.invoke(reader)
}
