/*
 * Wraps ExpertListingQuery.Tag.invoke as a function object; ExpertListingTagListReader uses it for
 * each list element.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

internal object ExpertListingTagReader : Function1<ResponseReader, ExpertListingQuery.Tag> {
  override fun invoke(reader: ResponseReader): ExpertListingQuery.Tag = ExpertListingQuery.Tag.invoke(reader)
}
