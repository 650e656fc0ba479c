/*
 * Wraps Qualification.invoke as a function object, so it can be handed to list item readers and
 * similar callers.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.ExpertListingQuery.Qualification
import com.apollographql.apollo.api.internal.ResponseReader

internal object QualificationReader : (ResponseReader) -> Qualification {
    override fun invoke(reader: ResponseReader): Qualification = Qualification.invoke(reader)
}
