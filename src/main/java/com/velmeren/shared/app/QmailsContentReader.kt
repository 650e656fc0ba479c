/*
 * Stateless function object that builds a Content from a ResponseReader via Content.invoke;
 * QmailsContentsReader applies it to each list element.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.QmailsListQuery.Content
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object QmailsContentReader : Lambda<Content>(1), (ResponseReader) -> Content {
  override fun invoke(reader: ResponseReader): Content {
    return Content.invoke(reader)
  }
}
