/*
 * Reads one element of a list field as a nested Product object, with ProductReader parsing its
 * fields.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductListItemReader : (ResponseReader.ListItemReader) -> ExpertListingsQuery.Product {
  override fun invoke(listItemReader: ResponseReader.ListItemReader): ExpertListingsQuery.Product = listItemReader.readObject(ProductReader)
}
