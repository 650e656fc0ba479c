/*
 * Stateless function object that builds a Qmails value from a ResponseReader by delegating to
 * Qmails.invoke.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.QmailsListQuery.Qmails
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object DataQmailsReader : Lambda<Qmails>(1), (ResponseReader) -> Qmails {
  override fun invoke(reader: ResponseReader): Qmails {
    return Qmails.invoke(reader)
  }
}
