/*
 * Stateless function object that builds a Sender from a ResponseReader by delegating directly to
 * Sender.invoke.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.QmailsListQuery.Sender
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object ContentSenderReader : Lambda<Sender>(1), (ResponseReader) -> Sender {
  override fun invoke(reader: ResponseReader): Sender {
    return Sender.invoke(reader)
  }
}
