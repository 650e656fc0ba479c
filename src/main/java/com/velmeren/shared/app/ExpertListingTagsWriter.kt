/*
 * Writes a list of tags into a response list, one object per element, via each tag's marshaller.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ExpertListingTagsWriter : Function2<List<ExpertListingQuery.Tag?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ExpertListingQuery.Tag?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing; a null tag passes a null marshaller, so its slot still gets
    // written.
    list?.forEach { value ->
      listItemWriter.writeObject(value?.marshaller())
    }
  }
}
