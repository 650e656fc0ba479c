/*
 * Adapts Content to Apollo's ResponseFieldMapper interface: map passes the reader unchanged to
 * Content.invoke and returns the Content it builds.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.QmailsListQuery.Content
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContentFieldMapper : ResponseFieldMapper<Content> {
  override fun map(responseReader: ResponseReader): Content {
    return Content.invoke(responseReader)
  }
}
