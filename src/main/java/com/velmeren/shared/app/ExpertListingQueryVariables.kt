/*
 * Supplies the query's single listingNo argument to Apollo, both as a plain map and through a
 * marshaller that writes it as an ID custom scalar.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.type.CustomType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class ExpertListingQueryVariables internal constructor(private val query: ExpertListingQuery) : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
        this["listingNo"] = query.listingNo
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
        // Written with writeCustom, so the value goes through whatever adapter is registered for
        // CustomType.ID.
        it.writeCustom("listingNo", CustomType.ID, query.listingNo)
    }
}
