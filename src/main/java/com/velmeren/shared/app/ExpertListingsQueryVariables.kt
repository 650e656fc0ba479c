/*
 * Turns the query's optional inputs into Apollo operation variables in two forms, both built from
 * the same four fields: a name-to-value map and a marshaller that writes the request. Each input
 * is checked for its defined flag first. An input that was never set is left out, but one that was
 * set to null is still sent as null.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.type.CustomType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

public class ExpertListingsQueryVariables internal constructor(
  private val `query`: ExpertListingsQuery
) : Operation.Variables() {
  public override fun valueMap(): Map<String, Any?> {
    val result = mutableMapOf<String, Any?>()
    if (query.size.defined) {
      result["size"] = query.size.value
    }
    if (query.excludeListingNos.defined) {
      result["excludeListingNos"] = query.excludeListingNos.value
    }
    if (query.filter.defined) {
      result["filter"] = query.filter.value
    }
    if (query.orderBy.defined) {
      result["orderBy"] = query.orderBy.value
    }
    return result
  }

  public override fun marshaller(): InputFieldMarshaller =
      InputFieldMarshaller.invoke {
      writer -> 
    if (query.size.defined) {
      writer.writeInt("size", query.size.value)
    }
    if (query.excludeListingNos.defined) {
      writer.writeList("excludeListingNos", query.excludeListingNos.value?.let { value ->
          InputFieldWriter.ListWriter.invoke { listItemWriter -> for (item in value) {
        listItemWriter.writeCustom(CustomType.ID, item)
      }
       } })
    }
    if (query.filter.defined) {
      writer.writeObject("filter", query.filter.value?.marshaller())
    }
    if (query.orderBy.defined) {
      writer.writeObject("orderBy", query.orderBy.value?.marshaller())
    }
  }
}
