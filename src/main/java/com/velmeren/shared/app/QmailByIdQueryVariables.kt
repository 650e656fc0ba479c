/*
 * Gives Apollo the query's three variables, both as a name-to-value map and through a marshaller.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class QmailByIdQueryVariables(
	internal val query: QmailByIdQuery
) : Operation.Variables() {
	override fun valueMap(): Map<String, Any> {
		// linkedMapOf keeps insertion order, so the keys match the order the marshaller writes
		// them.
		return linkedMapOf(
			"mandatorNo" to query.mandatorNo,
			"memberNo" to query.memberNo,
			"qmailId" to query.qmailId
		)
	}

	override fun marshaller(): InputFieldMarshaller {
		return VariablesMarshaller(this)
	}
}
