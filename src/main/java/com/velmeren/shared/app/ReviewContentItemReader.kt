/*
 * Reads one review content list item by opening it as a nested object and parsing it with
 * Content1.invoke.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.ExpertListingsQuery.Content1
import com.apollographql.apollo.api.internal.ResponseReader

private object ReviewContentItemReader : Function1<ResponseReader.ListItemReader, Content1> {
  override fun invoke(reader: ResponseReader.ListItemReader): Content1 = reader.readObject { reader
      -> Content1.invoke(reader) }
}
