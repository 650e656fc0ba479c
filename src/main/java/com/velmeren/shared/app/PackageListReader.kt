/*
 * Reads one list entry as a nested object and turns that object's reader into an
 * ExpertListingQuery.PackageList via PackageList.invoke.
 */
package com.velmeren.shared.app

import com.apollographql.apollo.api.internal.ResponseReader

internal object PackageListReader : Function1<ResponseReader.ListItemReader, ExpertListingQuery.PackageList> {
    override operator fun invoke(reader: ResponseReader.ListItemReader): ExpertListingQuery.PackageList
            = reader.readObject { ExpertListingQuery.PackageList.invoke(it) }
}
