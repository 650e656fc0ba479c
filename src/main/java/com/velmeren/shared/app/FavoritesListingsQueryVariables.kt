/*
 * Turns a FavoritesListingsQuery's optional inputs into Apollo operation variables, both as a
 * plain map and as a marshaller that writes them to an InputFieldWriter. Both paths skip any input
 * whose defined flag is unset, so that input is left out rather than sent as null.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.type.CustomType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class FavoritesListingsQueryVariables(
  private val query: FavoritesListingsQuery
): Operation.Variables() {
  override fun valueMap(): Map<String, Any?> {
    val result = mutableMapOf<String, Any?>()
    if (query.size.defined) {
      result["size"] = query.size.value
    }
    // A defined list that holds null still gets a key, mapped to null.
    if (query.excludeListingNos.defined) {
      result["excludeListingNos"] = query.excludeListingNos.value
    }
    return result
  }

  /**
   * Checks the same defined flags as valueMap, so the written fields match the map's keys.
   */
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      if (query.size.defined) {
        writer.writeInt("size", query.size.value)
      }
      if (query.excludeListingNos.defined) {
        val excludeListingNos = query.excludeListingNos.value
        // A null list is written as null; otherwise each listing number is written as an ID.
        writer.writeList("excludeListingNos", excludeListingNos?.let { value ->
          object : InputFieldWriter.ListWriter {
            override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
              value.forEach { listItemWriter.writeCustom(CustomType.ID, it) }
            }
          }
        })
      }
    }
  }
}
