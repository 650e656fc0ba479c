/*
 * Wraps Seminar.invoke as a function object, so SeminarListItemReader can pass it to readObject.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.ExpertListingQuery.Seminar
import com.apollographql.apollo.api.internal.ResponseReader

internal object SeminarReader : (ResponseReader) -> Seminar {
    override fun invoke(reader: ResponseReader): Seminar = Seminar.invoke(reader)
}
