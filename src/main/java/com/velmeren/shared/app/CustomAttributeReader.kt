/*
 * Wraps CustomAttribute.invoke as a function object, so it can be passed where a reader lambda is
 * expected.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.ExpertListingQuery.CustomAttribute
import com.apollographql.apollo.api.internal.ResponseReader

internal object CustomAttributeReader : (ResponseReader) -> CustomAttribute {
    override fun invoke(reader: ResponseReader): CustomAttribute = CustomAttribute.invoke(reader)
}
