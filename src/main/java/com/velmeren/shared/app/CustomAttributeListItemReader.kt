/*
 * Reads one CustomAttribute element of a response list: the list reader reads an object and
 * CustomAttributeReader builds the value.
 */
package com.velmeren.shared.app

import com.velmeren.shared.app.ExpertListingQuery.CustomAttribute
import com.apollographql.apollo.api.internal.ResponseReader

internal object CustomAttributeListItemReader : (ResponseReader.ListItemReader) -> CustomAttribute {
    override fun invoke(reader: ResponseReader.ListItemReader): CustomAttribute =
        reader.readObject<CustomAttribute>(CustomAttributeReader)
}
