/*
 * Stateless function object that builds a Receiver from a ResponseReader by passing the reader
 * directly to Receiver.invoke.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.QmailsListQuery.Receiver
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object ContentReceiverReader : Lambda<Receiver>(1), (ResponseReader) -> Receiver {
  override fun invoke(reader: ResponseReader): Receiver {
    return Receiver.invoke(reader)
  }
}
