/*
 * Reads one list entry as a nested object, then builds an ExpertListingQuery.Content from that
 * object's reader through Content.invoke.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

internal object ExpertListingContentReader : Function1<ResponseReader.ListItemReader, ExpertListingQuery.Content> {
    override operator fun invoke(reader: ResponseReader.ListItemReader): ExpertListingQuery.Content
            = reader.readObject { ExpertListingQuery.Content.invoke(it) }
}
